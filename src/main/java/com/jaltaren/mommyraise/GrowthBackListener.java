/*
 * Closes the growth screen by finishing GrowthActivity on each click.
 */
package com.jaltaren.mommyraise;

import android.view.View;

// 成长页回退按钮
class GrowthBackListener implements View.OnClickListener {

	final GrowthActivity activity; 
	
	GrowthBackListener(GrowthActivity act) { activity = act; }
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
