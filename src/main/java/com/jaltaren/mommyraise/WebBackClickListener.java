/*
 * Click handler that steps the web view back one page in its history, or shows a short toast when
 * there is no earlier page.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.Toast;

class WebBackClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebBackClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
			return;
		}
		Toast.makeText(activity, "不能再往后了！", Toast.LENGTH_SHORT).show();
	}

}
