/*
 * Loads question groups from serverUrl into activity.items, then posts 1002 to uiHandler; any
 * exception posts 1001 and prints the trace.
 */
package com.jaltaren.mommyraise;

class RaiseLoader implements Runnable {
	
	final RaiseActivity activity;
	
	RaiseLoader(RaiseActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		try {
			// The URL comes first and the activity second, unlike the popular loaders.
			activity.items = activity.dataCache.loadQuestionGroups(activity.serverUrl, activity);
			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(1002));
		} catch (Exception e) {
			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(1001));
			e.printStackTrace();
		}
	}
}
