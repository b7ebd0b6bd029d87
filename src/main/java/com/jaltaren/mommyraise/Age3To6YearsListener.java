/*
 * On click, passes the key "home_categroy" and the 3–6 year label to f.b, then opens
 * GrowthActivity with extra flag 4.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class Age3To6YearsListener implements View.OnClickListener {
	final MainActivity activity;
	
	Age3To6YearsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "3-6岁");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// Flag 4 sits between 1–3 years (3) and 6–14 years (5).
		intent.putExtra("flag", 4);
		activity.startActivity(intent);
	}
	
}
