/*
 * Closes Popular_recomProductActivity on click by calling finish(); the clicked view is not used.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class PopularProductBackListener implements View.OnClickListener {
	final Popular_recomProductActivity activity;
	
	PopularProductBackListener(Popular_recomProductActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
