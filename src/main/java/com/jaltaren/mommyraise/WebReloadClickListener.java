/*
 * Click handler that reloads the current page in the activity's web view.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebReloadClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}

}
