package com.jaltaren.mommyraise;

import android.view.View;

class RaiseOption2_3AltListener implements View.OnClickListener {
	final RaiseActivity activity;
	
	RaiseOption2_3AltListener(RaiseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Makes the same call as RaiseOption2_3Listener: openItem(2, 3).
		activity.openItem(2, 3);
	}
}
