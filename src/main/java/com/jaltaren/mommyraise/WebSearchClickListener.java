package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;

class WebSearchClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebSearchClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				WebActivity.class);
		intent.putExtra("flag", 2002);
		// pendingUrl is appended to SEARCH_URL as is and reused in the title. WebActivity receives
		// flag 2002.
		intent.putExtra("url", AppUrls.SEARCH_URL
				+ activity.pendingUrl);
		intent.putExtra("titleContent", "搜索：" + activity.pendingUrl);
		activity.startActivity(intent);
	}

}
