/*
 * On click, passes the key "click_taobo" and the recent-browse label to f.b, then opens
 * WebActivity on TAOBAO_ITEMS_URL with a fixed title.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;
import com.umeng.a.f;

class RecentBrowseListener implements View.OnClickListener {
	final MeActivity activity;
	
	RecentBrowseListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "最近浏览");
		Intent intent = new Intent(activity, WebActivity.class);
		// The MeActivity web links here all send flag 2005, while the banner link sends 2004.
		intent.putExtra("flag", 2005);
		intent.putExtra("url", AppUrls.TAOBAO_ITEMS_URL);
		intent.putExtra("titleContent", "最经浏览商品");
		activity.startActivity(intent);
	}
	
}
