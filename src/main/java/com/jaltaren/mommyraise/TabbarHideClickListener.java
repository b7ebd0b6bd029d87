/*
 * Click handler that hides the tab bar's ad layout at once, without waiting for the 1301 timer.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class TabbarHideClickListener implements View.OnClickListener {

	final TabbarActivity activity;

	TabbarHideClickListener(final TabbarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adLayout.setVisibility(View.GONE);
	}

}
