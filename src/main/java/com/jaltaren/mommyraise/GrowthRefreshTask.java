package com.jaltaren.mommyraise;

import android.os.AsyncTask;

/**
 * Waits two seconds in the background, then only clears the list's refresh state; it reloads
 * nothing.
 */
class GrowthRefreshTask extends AsyncTask<Void, Void, Void> {

	final GrowthRefreshListener listener; 
	
	GrowthRefreshTask(GrowthRefreshListener lst) {
		listener = lst;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// Simulates a background job.
		try {
			Thread.sleep(2000);
		} catch (Exception e) { 
			e.printStackTrace(); 
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		finishLoad(result);
	}
	
	protected void finishLoad(Void result) {
		// Ends the refresh state after the fixed delay, whether or not the reload has finished.
		listener.activity.listView.onRefreshComplete();
	}
	
}
