/*
 * Reloads products through dataCache.loadDetailedItems and sends 1008 to the activity's handler;
 * any exception sends 1001 instead and leaves products at its previous value.
 */
package com.jaltaren.mommyraise;

class BuyReloadRunnable implements Runnable {

	final BuyActivity activity;

	BuyReloadRunnable(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.products = activity.dataCache.loadDetailedItems(
					activity.requestUrl, activity);
			activity.handler.sendMessage(activity.handler.obtainMessage(1008));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}

}
