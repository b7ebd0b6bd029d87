/*
 * Shows RaiseActivity load results as long toasts. Code 1002 warns of an unstable network only
 * when items is null, and 1001 reports no data.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RaiseHandler extends Handler {
	final RaiseActivity activity;
	
	RaiseHandler(RaiseActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			// With non-null items, 1002 does nothing here.
			if (activity.items == null) {
				Toast.makeText(activity, "当前网络不稳定！请检查网络情况...", Toast.LENGTH_LONG).show();
			}
			break;
		case 1001:
			Toast.makeText(activity.getApplicationContext(), "当前无数据，请检查网络链接...", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
