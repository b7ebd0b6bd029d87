/*
 * Click handler that opens AboutActivity from the settings activity with an explicit intent and no
 * extras.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

class SetAboutClickListener implements View.OnClickListener {

	final SetActivity activity;

	SetAboutClickListener(final SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

}
