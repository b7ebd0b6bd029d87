/*
 * Click handler that starts a new load by calling the activity's loadData, resetting nothing
 * itself.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class Twenty_shopRefreshClickListener implements View.OnClickListener {

	final Twenty_shopActivity activity;

	Twenty_shopRefreshClickListener(final Twenty_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}

}
