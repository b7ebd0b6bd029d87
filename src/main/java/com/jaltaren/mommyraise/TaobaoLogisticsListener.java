/*
 * On click, passes the key "click_taobo" and the logistics label to f.b, then opens WebActivity on
 * TAOBAO_ORDER_SHIPPED_URL with a logistics title.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;
import com.umeng.a.f;

class TaobaoLogisticsListener implements View.OnClickListener {
	final MeActivity activity;
	
	TaobaoLogisticsListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "我的物流");
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("flag", 2005);
		// Logistics reuses the shipped-orders page rather than a separate tracking URL.
		intent.putExtra("url", AppUrls.TAOBAO_ORDER_SHIPPED_URL);
		intent.putExtra("titleContent", "我的物流状态");
		activity.startActivity(intent);
	}
	
}
