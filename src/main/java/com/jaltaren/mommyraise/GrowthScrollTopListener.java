/*
 * Scrolls the growth list to its first row, flush with the top edge, when clicked.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class GrowthScrollTopListener implements View.OnClickListener {

	final GrowthActivity activity; 
	
	GrowthScrollTopListener(GrowthActivity act) { activity = act; }
	
	@Override
	public void onClick(View v) {
		activity.listView.setSelectionFromTop(0, 0);
	}

}
