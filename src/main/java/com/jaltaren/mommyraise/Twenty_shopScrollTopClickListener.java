/*
 * Click handler that jumps the list to its first item at top offset 0, with no smooth scroll.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class Twenty_shopScrollTopClickListener implements View.OnClickListener {

	final Twenty_shopActivity activity;

	Twenty_shopScrollTopClickListener(final Twenty_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelectionFromTop(0, 0);
	}

}
