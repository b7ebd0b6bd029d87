/*
 * Loads the product list for activity.urlWithTag into activity.products, then sends 1002 to the
 * activity's handler, or 1001 if anything throws.
 */
package com.jaltaren.mommyraise;

class GrowthDetailLoader implements Runnable {

	final GrowthActivity activity; 
	
	GrowthDetailLoader(GrowthActivity act) { activity = act; }
	
	@Override
	public void run() {
		try {
			activity.products = activity.dataCache.loadProductList(activity, activity.urlWithTag);
			activity.handler.sendMessage(activity.handler.obtainMessage(1002));	
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(1001));	
		}		
	}

}
