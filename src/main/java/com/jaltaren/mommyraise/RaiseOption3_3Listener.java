package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption3_3Listener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption3_3Listener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Bound to the third option of the third group: openItem(3, 3).
		activity.openItem(3, 3);
	}
}
