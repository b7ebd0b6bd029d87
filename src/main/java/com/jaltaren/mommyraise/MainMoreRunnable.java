/*
 * Loads the next product list for activity.pageUrl into hotProducts and posts 1003 to append it,
 * or 1004 on any exception, which ends paging.
 */
package com.jaltaren.mommyraise;

class MainMoreRunnable implements Runnable {
	final MainActivity activity;

	MainMoreRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.hotProducts = activity.dataCache
					.loadSaleItemsExcludingRush(activity.pageUrl, activity);
			activity.handler.sendMessage(activity.handler.obtainMessage(1003));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1004));
		}
	}
}
