/*
 * Any click calls RaiseActivity.openItem(3, 2), the third group's second option, and the clicked
 * view is ignored.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption3_2Listener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption3_2Listener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openItem(3, 2);
	}
}
