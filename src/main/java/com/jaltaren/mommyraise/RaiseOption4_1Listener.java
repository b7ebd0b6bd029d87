/*
 * Any click calls RaiseActivity.openItem(4, 1), the fourth group's first option, and the clicked
 * view is ignored.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption4_1Listener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption4_1Listener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openItem(4, 1);
	}
}
