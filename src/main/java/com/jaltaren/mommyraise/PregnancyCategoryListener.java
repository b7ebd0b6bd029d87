/*
 * On click, passes the key "home_categroy" and the pregnancy label to f.b, then opens
 * GrowthActivity with extra flag 0.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class PregnancyCategoryListener implements View.OnClickListener {
	final MainActivity activity;
	
	PregnancyCategoryListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "孕期");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// Flag 0 is the lowest home category flag; the age brackets use 1 to 5.
		intent.putExtra("flag", 0);
		activity.startActivity(intent);
	}
	
}
