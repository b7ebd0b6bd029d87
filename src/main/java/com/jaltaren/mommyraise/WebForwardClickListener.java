/*
 * Click handler that steps the web view forward one page in its history, or shows a short toast
 * when there is no later page.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.Toast;

class WebForwardClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebForwardClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
			return;
		}
		Toast.makeText(activity, "不能再往前了！", Toast.LENGTH_SHORT).show();
	}

}
