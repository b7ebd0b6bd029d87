/*
 * Click handler that closes the Twenty_shop activity by calling finish() on it.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class Twenty_shopCloseClickListener implements View.OnClickListener {

	final Twenty_shopActivity activity;

	Twenty_shopCloseClickListener(final Twenty_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
