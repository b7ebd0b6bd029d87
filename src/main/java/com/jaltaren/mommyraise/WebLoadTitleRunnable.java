package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.data.DataLoader;

class WebLoadTitleRunnable implements Runnable {

	final WebActivity activity;

	WebLoadTitleRunnable(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Run this on a worker thread. pendingUrl is set before 1302 is sent. On failure it sends
		// 1001, which WebHandler does not handle.
		try {
			DataLoader loader = new DataLoader();
			activity.pendingUrl = loader
					.fetchText(activity, activity.product.getFirstId());
			activity.handler.sendMessage(activity.handler.obtainMessage(1302));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}

}
