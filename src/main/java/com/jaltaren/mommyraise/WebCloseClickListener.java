/*
 * Click handler that closes the web activity by calling finish() on it.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebCloseClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
