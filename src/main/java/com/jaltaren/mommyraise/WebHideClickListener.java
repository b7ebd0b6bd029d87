/*
 * Click handler that hides the keyword popup at once, instead of waiting for the 1301 timeout.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class WebHideClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebHideClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popLayout.setVisibility(View.GONE);
	}

}
