/*
 * Sleeps for a fixed two seconds off the UI thread, then tells the list on the UI thread that
 * refreshing is complete. The delay does not wait on refreshData.
 */
package com.jaltaren.mommyraise;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask<Void, Void, Void> {
	final MainRefreshListener owner;

	RefreshTask(MainRefreshListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// 模拟一个比较耗时的操作
		try {
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 这里的Result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(Void result) {
		onRefreshDone(result);
	}

	protected void onRefreshDone(Void result) {
		owner.activity.listView.onRefreshComplete();
	}
}
