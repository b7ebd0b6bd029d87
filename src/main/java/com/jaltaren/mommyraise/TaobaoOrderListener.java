/*
 * On click, passes the key "click_taobo" and the orders label to f.b, then opens WebActivity on
 * TAOBAO_ORDER_UNPAID_URL with the orders title.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;
import com.umeng.a.f;

class TaobaoOrderListener implements View.OnClickListener {
	final MeActivity activity;
	
	TaobaoOrderListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "我的订单");
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2005);
		// The orders entry lands on the unpaid-orders page, not on the shipped one used for
		// logistics.
		intent.putExtra("url", AppUrls.TAOBAO_ORDER_UNPAID_URL);
		intent.putExtra("titleContent", "我的淘宝订单");
		activity.startActivity(intent);
	}
	
}
