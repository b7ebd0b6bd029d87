/*
 * Starts a new BuyRefreshTask on each pull-to-refresh of the Buy list, which reloads products and
 * then ends the refresh state.
 */
package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.myview.MyListView;

class BuyRefreshListener implements MyListView.OnRefreshListener {

	final BuyActivity activity; 
	BuyRefreshListener(BuyActivity act) { activity = act; }
	
	@Override
	public void onRefresh() {
		new BuyRefreshTask(this).execute();
	}

}
