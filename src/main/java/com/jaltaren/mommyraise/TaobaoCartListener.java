/*
 * On click, passes the key "click_taobo" and the cart label to f.b, then opens WebActivity on
 * TAOBAO_CART_URL titled as the cart.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.util.AppUrls;
import com.umeng.a.f;

class TaobaoCartListener implements View.OnClickListener {
	final MeActivity activity;
	
	TaobaoCartListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "我的购物车");
		Intent intent = new Intent(activity, WebActivity.class);
		// Same flag 2005 as the other MeActivity web links, so WebActivity treats these pages
		// alike.
		intent.putExtra("flag", 2005);
		intent.putExtra("url", AppUrls.TAOBAO_CART_URL);
		intent.putExtra("titleContent", "我的购物车");
		activity.startActivity(intent);
	}
	
}
