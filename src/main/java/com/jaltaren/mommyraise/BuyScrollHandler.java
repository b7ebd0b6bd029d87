/*
 * Handles the buy delay timer's messages: both 1 and -1 smoothly scroll the buy list by
 * headerHeight pixels over 2000 ms, and other codes do nothing.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;

class BuyScrollHandler extends Handler {

	final BuyActivity activity;

	BuyScrollHandler(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case -1:
			activity.listView.smoothScrollBy(activity.headerHeight, 2000);
			break;
		}
	}
}
