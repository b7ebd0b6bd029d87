/*
 * Click handler for the tab bar's ad: with a network connection and a loaded adInfo it opens
 * WebActivity on the ad's link; offline it shows a long toast.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.util.NetworkUtil;

class TabbarAdClickListener implements View.OnClickListener {

	final TabbarActivity activity;

	TabbarAdClickListener(final TabbarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When the network is up but adInfo is still null, as before the ad load has finished or
		// after it failed, the click does nothing.
		if (NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
			if (activity.adInfo != null) {
				Intent intent = new Intent(activity,
						WebActivity.class);
				// WebActivity gets flag 2003, and the ad title goes into both titleContent and
				// adb.
				intent.putExtra("flag", 2003);
				intent.putExtra("url", activity.adInfo.getLinkUrl());
				intent.putExtra("titleContent",
						this.activity.adInfo.getTitle());
				intent.putExtra("adb", activity.adInfo.getTitle());
				activity.startActivity(intent);
				return;
			}
		} else {
			Toast.makeText(
					activity.getApplicationContext(),
					"目前网络不稳定，请稍后再试...", Toast.LENGTH_LONG)
					.show();
		}
	}

}
