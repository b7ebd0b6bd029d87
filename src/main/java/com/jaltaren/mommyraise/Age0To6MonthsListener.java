/*
 * On click, passes the key "home_categroy" and this bracket's label to f.b, then opens
 * GrowthActivity with extra flag 1.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class Age0To6MonthsListener implements View.OnClickListener {
	final MainActivity activity;
	
	Age0To6MonthsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "0-6个月");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// The home category listeners use flag 0 for pregnancy up to 5 for 6–14 years, in age
		// order.
		intent.putExtra("flag", 1);
		activity.startActivity(intent);
	}
	
}
