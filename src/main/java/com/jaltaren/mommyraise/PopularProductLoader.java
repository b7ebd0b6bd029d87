package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.util.AppUrls;

class PopularProductLoader implements Runnable {
	
	final Popular_recomProductActivity activity;
	
	PopularProductLoader(Popular_recomProductActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		try {
			// The ?type= parameter is appended as is, so SPECIAL_TOPIC_URL must have no query string
			// of its own; for example, moreParam 3 gives SPECIAL_TOPIC_URL?type=3.
			activity.items = activity.dataCache.loadOptionalItems(activity, AppUrls.SPECIAL_TOPIC_URL + "?type=" + activity.moreParam);
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
