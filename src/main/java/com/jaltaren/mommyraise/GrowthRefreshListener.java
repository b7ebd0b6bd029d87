/*
 * On pull-to-refresh, starts a product reload and a GrowthRefreshTask that clears the list's
 * refresh indicator two seconds later.
 */
package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.myview.MyListView;

class GrowthRefreshListener implements MyListView.OnRefreshListener {

	final GrowthActivity activity; 
	GrowthRefreshListener(GrowthActivity act) { activity = act; }
	
	@Override
	public void onRefresh() {
		activity.loadProducts();
		new GrowthRefreshTask(this).execute();
	}

}
