/*
 * Loads the items for categoryUrl and listKey into activity.items before sending 1008 to the
 * activity's handler, so the handler sees them; any exception sends 1001 instead.
 */
package com.jaltaren.mommyraise;

class GrowthGridLoader implements Runnable {

	final GrowthActivity activity; 
	
	GrowthGridLoader(GrowthActivity act) { activity = act; }
	
	@Override
	public void run() {
		try {
			activity.items = activity.dataCache.loadCategoryItemsByKey(activity, activity.categoryUrl, activity.listKey);
			activity.handler.sendMessage(activity.handler.obtainMessage(1008));	
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));	
		}		
	}

}
