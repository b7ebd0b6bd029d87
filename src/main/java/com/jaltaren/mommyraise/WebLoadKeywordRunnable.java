package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.data.DataLoader;

class WebLoadKeywordRunnable implements Runnable {

	final WebActivity activity;

	WebLoadKeywordRunnable(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Run this on a worker thread. searchKeyword is set before 1302 is sent. On failure it sends
		// 1001, which WebHandler does not handle.
		try {
			DataLoader loader = new DataLoader();
			activity.searchKeyword = loader
					.fetchText(activity, activity.product.getFirstId());
			activity.handler.sendMessage(activity.handler.obtainMessage(1302));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}

}
