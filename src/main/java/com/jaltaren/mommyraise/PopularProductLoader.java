package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.config.AppUrls;

class PopularProductLoader implements Runnable {
	
	final Popular_recomProductActivity activity;
	
	PopularProductLoader(Popular_recomProductActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		try {
			// The ?type= parameter is appended as is, so productListUrl must have no query string
			// of its own; for example, moreParam 3 gives productListUrl?type=3.
			activity.items = activity.dataCache.getProducts(activity, AppUrls.productListUrl + "?type=" + activity.moreParam);
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
