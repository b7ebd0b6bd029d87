/*
 * Fetches items from SPECIAL_TOPIC_URL with no type parameter into activity.items, then posts
 * 1002; any exception posts 1001 and prints the trace.
 */
package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.util.AppUrls;

class PopularRecomLoader implements Runnable {
	
	final Popular_recomActivity activity;
	
	PopularRecomLoader(Popular_recomActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		try {
			activity.items = activity.dataCache.loadOptionalItems(activity, AppUrls.SPECIAL_TOPIC_URL);
			// Sent only after items is assigned, so the handler reads the new value.
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
