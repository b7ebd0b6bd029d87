/*
 * Applies the ad load result and the timer to the tab bar: 1002 either shows the loaded ad image
 * or hides the ad layout, and 1301 hides it.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltaren.mommyraise.data.ImageLoader;
import com.jaltaren.mommyraise.util.ConfigValidator;

class TabbarHandler extends Handler {

	final TabbarActivity activity;

	TabbarHandler(final TabbarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// On 1002 the layout is hidden when adInfo is null or ConfigValidator.isExpired reports
		// its end date as past; otherwise ImageLoader fills adBlinkImage from the ad's image URL,
		// with kaiji_img passed as the last argument.
		case 1002:
			if (activity.adInfo != null) {
				if (ConfigValidator.isExpired(this.activity,
						this.activity.adInfo.getEndDate())) {
					this.activity.adLayout.setVisibility(View.GONE);
					return;
				}
				new ImageLoader(this.activity).display(
						this.activity.adInfo.getImageUrl(),
						this.activity, this.activity.adBlinkImage, 1500,
						R.drawable.kaiji_img);
				return;
			}
			this.activity.adLayout.setVisibility(View.GONE);
			break;
		// 1301 comes from the delay timer and hides the ad. 1001, sent after a failed load, matches
		// no case and is ignored.
		case 1301:
			this.activity.adLayout.setVisibility(View.GONE);
			break;
		}
	}
}
