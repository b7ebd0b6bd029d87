/*
 * On click, jumps the product list to its first row at zero top offset, without animated
 * scrolling.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class PopularProductScrollTopListener implements View.OnClickListener {
	final Popular_recomProductActivity activity;
	
	PopularProductScrollTopListener(Popular_recomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelectionFromTop(0, 0);
	}
}
