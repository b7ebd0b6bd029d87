/*
 * Loads the first product list for activity.pageUrl into newProducts, then posts message 1007 to
 * the activity's handler, or 1001 if any exception is thrown.
 */
package com.jaltaren.mommyraise;

class MainLoadRunnable implements Runnable {
	final MainActivity activity;

	MainLoadRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 发送自定义的消息
		try {
			activity.newProducts = activity.dataCache
					.loadSaleItemsExcludingRush(activity.pageUrl, activity);
			activity.handler.sendMessage(activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}
}
