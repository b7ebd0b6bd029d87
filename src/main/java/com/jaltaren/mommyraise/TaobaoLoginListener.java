/*
 * On click, passes the key "click_taobo" and the login label to f.b, then opens WebActivity on
 * TAOBAO_MY_URL with the login title.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;
import com.umeng.a.f;

class TaobaoLoginListener implements View.OnClickListener {
	final MeActivity activity;
	
	TaobaoLoginListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "淘宝登录");
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2005);
		// Login goes through TAOBAO_MY_URL, the same WebActivity route and flag as the other
		// account pages.
		intent.putExtra("url", AppUrls.TAOBAO_MY_URL);
		intent.putExtra("titleContent", "淘宝账号登录");
		activity.startActivity(intent);
	}
	
}
