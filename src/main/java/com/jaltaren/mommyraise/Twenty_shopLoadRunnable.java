/*
 * Loads sale items for activity.url through dataCache and sends 1002; items is assigned before the
 * message, and any exception sends 1001 and keeps the previous items.
 */
package com.jaltaren.mommyraise;

class Twenty_shopLoadRunnable implements Runnable {

	final Twenty_shopActivity activity;

	Twenty_shopLoadRunnable(final Twenty_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.items = activity.dataCache.loadSaleItems(activity.url, activity);
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}

}
