/*
 * Any click calls RaiseActivity.openItem(1, 8), the first group's eighth option, and the clicked
 * view is ignored.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption1_8Listener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption1_8Listener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openItem(1, 8);
	}
}
