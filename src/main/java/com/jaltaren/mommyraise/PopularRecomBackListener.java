/*
 * Closes Popular_recomActivity on click by calling finish(); the clicked view is not used.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class PopularRecomBackListener implements View.OnClickListener {
	final Popular_recomActivity activity;
	
	PopularRecomBackListener(Popular_recomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
