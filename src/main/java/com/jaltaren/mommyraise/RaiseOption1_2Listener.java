/*
 * Click handler that calls the raise activity's openItem with the fixed arguments 1 and 2.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption1_2Listener implements View.OnClickListener {

	final RaiseActivity activity;

	RaiseOption1_2Listener(final RaiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openItem(1, 2);
	}

}
