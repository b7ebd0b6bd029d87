/*
 * On click, passes the key "click_taobo" and the collection label to f.b, then opens
 * CollectActivity with no extras.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class CollectListener implements View.OnClickListener {
	final MeActivity activity;
	
	CollectListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "我的收藏");
		Intent intent = new Intent(activity, CollectActivity.class);
		activity.startActivity(intent);
	}
	
}
