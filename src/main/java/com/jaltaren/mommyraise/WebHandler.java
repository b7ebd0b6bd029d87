/*
 * Shows or hides the keyword popup: 1302 shows searchKeyword unless it is empty, "null" or a fixed
 * placeholder string, and 1301 hides the popup.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebHandler extends Handler {

	final WebActivity activity;

	WebHandler(final WebActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1301:
			activity.popLayout.setVisibility(View.GONE);
			break;
		case 1302:
			if (("".equals(activity.searchKeyword))
					|| ("null".equals(activity.searchKeyword))
					|| ("未找到 未找到 未找到".equals(activity.searchKeyword))) {
				activity.popLayout.setVisibility(View.GONE);
			} else {
				activity.popLayout.setVisibility(View.VISIBLE);
				activity.popText.setText(activity.searchKeyword);
			}

			// Each 1302 starts a new WebTimeoutRunnable thread, which sends 1301 after six seconds
			// and so hides the popup again.
			Thread timeoutThread = new Thread(new WebTimeoutRunnable(this));
			timeoutThread.start();
			break;
		}
	}

}
