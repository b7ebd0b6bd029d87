package com.jaltaren.mommyraise;

class BuyLoadRunnable implements Runnable {

	final BuyActivity activity;

	BuyLoadRunnable(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Run this on a worker thread. It does the same load as BuyReloadRunnable but reports
		// success as 1007.
		try {
			activity.products = activity.dataCache.loadDetailedItems(
					activity.requestUrl, activity);
			activity.handler.sendMessage(activity.handler.obtainMessage(1007));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
