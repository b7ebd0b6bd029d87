/*
 * On click, jumps the recommendation list to its first row at zero top offset, without animated
 * scrolling.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class PopularRecomScrollTopListener implements View.OnClickListener {
	final Popular_recomActivity activity;
	
	PopularRecomScrollTopListener(Popular_recomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.listView.setSelectionFromTop(0, 0);
	}
}
