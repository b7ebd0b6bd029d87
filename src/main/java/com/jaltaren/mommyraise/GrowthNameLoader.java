/*
 * Loads the link groups from activity.baseUrl into activity.categoryGroups, then sends 1007 to the
 * activity's handler, or 1001 if the load throws.
 */
package com.jaltaren.mommyraise;

class GrowthNameLoader implements Runnable {

	final GrowthActivity activity; 
	
	GrowthNameLoader(GrowthActivity act) { activity = act; }
	
	@Override
	public void run() {
		try {
			activity.categoryGroups = activity.dataCache.loadLinkItems(activity, activity.baseUrl);
			activity.handler.sendMessage(activity.handler.obtainMessage(1007));	
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));	
		}		
	}

}
