/*
 * Click handler that closes the raise web activity by calling finish() on it.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseWebFinishClickListener implements View.OnClickListener {

	final RaiseWebActivity activity;

	RaiseWebFinishClickListener(final RaiseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
