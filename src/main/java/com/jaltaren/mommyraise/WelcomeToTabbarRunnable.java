/*
 * Leaves the welcome screen: starts TabbarActivity with an explicit intent and finishes the
 * welcome activity, so back does not return to it.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;

class WelcomeToTabbarRunnable implements Runnable {

	final WelcomeActivity activity;

	WelcomeToTabbarRunnable(final WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(activity, TabbarActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
