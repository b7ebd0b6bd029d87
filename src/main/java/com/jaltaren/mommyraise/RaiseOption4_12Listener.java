/*
 * Click handler that calls the raise activity's openItem with the fixed arguments 4 and 12.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption4_12Listener implements View.OnClickListener {

	final RaiseActivity activity;

	RaiseOption4_12Listener(final RaiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openItem(4, 12);
	}

}
