package com.jaltaren.mommyraise;

import android.os.AsyncTask;

/**
 * Waits two seconds off the UI thread, then reloads products and ends the list's refresh state.
 */
class BuyRefreshTask extends AsyncTask<Void, Void, Void> {

	final BuyRefreshListener listener; 
	
	BuyRefreshTask(BuyRefreshListener lst) {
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
		listener.activity.reloadProducts();
		// Call onRefreshComplete when the list has been refreshed.
		listener.activity.listView.onRefreshComplete();
	}
}
