/*
 * Click handler that calls the raise activity's openItem with the fixed arguments 1 and 7.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption1_7Listener implements View.OnClickListener {

	final RaiseActivity activity;

	RaiseOption1_7Listener(final RaiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openItem(1, 7);
	}

}
