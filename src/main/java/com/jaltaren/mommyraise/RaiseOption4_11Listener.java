/*
 * Click handler that calls the raise activity's openItem with the fixed arguments 4 and 11.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption4_11Listener implements View.OnClickListener {

	final RaiseActivity activity;

	RaiseOption4_11Listener(final RaiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openItem(4, 11);
	}

}
