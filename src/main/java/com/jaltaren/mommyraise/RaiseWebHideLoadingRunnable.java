/*
 * Hides progressLayout with GONE, so it also gives up its space; run it on the UI thread.
 */
package com.jaltaren.mommyraise;

import android.view.View;

class RaiseWebHideLoadingRunnable implements Runnable {

	final RaiseWebActivity activity;

	RaiseWebHideLoadingRunnable(final RaiseWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressLayout.setVisibility(View.GONE);
	}

}
