/*
 * Click handler that calls the web activity's shareService.openShare with the activity and false.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class WebShareClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebShareClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareService.openShare(activity, false);
	}

}
