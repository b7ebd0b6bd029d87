/*
 * On click, jumps the main list back to its first row, placed flush with the top and without
 * scrolling.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {
	final MainActivity activity;

	ScrollToTopListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelectionFromTop(0, 0);
	}
}
