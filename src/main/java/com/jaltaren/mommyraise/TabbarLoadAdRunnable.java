/*
 * Loads the ad for the app id from the app_id string resource through a new DataLoader. adInfo is
 * assigned before 1002 is sent, so the handler reads the new value; any exception sends 1001
 * instead.
 */
package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.data.DataLoader;

class TabbarLoadAdRunnable implements Runnable {

	final TabbarActivity activity;

	TabbarLoadAdRunnable(final TabbarActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			DataLoader loader = new DataLoader();
			activity.adInfo = loader
					.loadAdvertisement(activity, activity.getResources()
									.getString(
											R.string.app_id));
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1002));
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1001));
		}
	}

}
