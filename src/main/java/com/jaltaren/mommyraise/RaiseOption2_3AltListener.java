package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption2_3AltListener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption2_3AltListener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Bound to the third option of the third group: openItem(3, 3).
		activity.openItem(3, 3);
	}
}
