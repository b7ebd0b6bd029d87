/*
 * Click handler that calls shareService.openShare with the settings activity and false.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class SetShareClickListener implements View.OnClickListener {

	final SetActivity activity;

	SetShareClickListener(final SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareService.openShare(activity, false);
	}

}
