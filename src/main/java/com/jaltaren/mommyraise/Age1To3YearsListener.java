/*
 * On click, passes the key "home_categroy" and the 1–3 year label to f.b, then opens
 * GrowthActivity with extra flag 3.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class Age1To3YearsListener implements View.OnClickListener {
	final MainActivity activity;
	
	Age1To3YearsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "1-3岁");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// Flag 3 sits between 6–12 months (2) and 3–6 years (4).
		intent.putExtra("flag", 3);
		activity.startActivity(intent);
	}
	
}
