/*
 * Closes the AboutActivity it was given whenever the view it is attached to is clicked.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutCloseListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 关闭窗体
		activity.finish();
	}
}
