/*
 * Jumps the Buy list to row 1 when the bound view is clicked.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class BuyScrollTopListener implements View.OnClickListener {

	final BuyActivity activity; 
	
	BuyScrollTopListener(BuyActivity act) { activity = act; }
	
	@Override
	public void onClick(View v) {
		activity.listView.setSelection(1);
	}

}
