/*
 * Click handler that closes the settings activity by calling finish() on it.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class SetFinishClickListener implements View.OnClickListener {

	final SetActivity activity;

	SetFinishClickListener(final SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
