/*
 * Any click calls RaiseActivity.openItem(2, 3), the second group's third option, and the clicked
 * view is ignored.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption2_3Listener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption2_3Listener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openItem(2, 3);
	}
}
