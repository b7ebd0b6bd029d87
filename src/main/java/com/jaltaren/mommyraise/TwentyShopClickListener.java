/*
 * On click, calls f.b with the key "twenty" and then opens Twenty_shopActivity on top of the Buy
 * screen.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

// 20元专区商店
class TwentyShopClickListener implements View.OnClickListener {
	
	final BuyActivity activity; 
	
	TwentyShopClickListener(BuyActivity act) { activity = act; }
	
	@Override
	public void onClick(View v) {
		f.b(activity, "twenty");
		
		Intent intent = new Intent(activity, Twenty_shopActivity.class);
		activity.startActivity(intent);		
	}
}
