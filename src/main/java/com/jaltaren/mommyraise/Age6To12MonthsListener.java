/*
 * On click, passes the key "home_categroy" and the 6–12 month label to f.b, then opens
 * GrowthActivity with extra flag 2.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class Age6To12MonthsListener implements View.OnClickListener {
	final MainActivity activity;
	
	Age6To12MonthsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "6-12个月");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// Flag 2 sits between 0–6 months (1) and 1–3 years (3).
		intent.putExtra("flag", 2);
		activity.startActivity(intent);
	}
	
}
