package com.jaltaren.mommyraise;

import android.content.Intent;
import android.net.Uri;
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
		// searchKeyword is percent-encoded into SEARCH_URL's query and reused as is in the title.
		// WebActivity receives flag 2002.
		intent.putExtra("url", AppUrls.SEARCH_URL
				+ Uri.encode(activity.searchKeyword));
		intent.putExtra("titleContent", "搜索：" + activity.searchKeyword);
		activity.startActivity(intent);
	}

}
