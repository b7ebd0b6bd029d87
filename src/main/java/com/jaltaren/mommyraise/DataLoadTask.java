package com.jaltaren.mommyraise;

// Loads the banner list in the background and reports the result to the UI handler
class DataLoadTask implements Runnable {
	final MainActivity activity;
	
	DataLoadTask(MainActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		try {
			activity.banners = activity.dataCache.loadBanners(activity, activity.listUrl);
			activity.handler.sendMessage(activity.handler.obtainMessage(1005));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
		}
	}
}
