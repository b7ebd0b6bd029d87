/*
 * On click, passes the key "home_categroy" and the 6–14 year label to f.b, then opens
 * GrowthActivity with extra flag 5.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class Age6To14YearsListener implements View.OnClickListener {
	final MainActivity activity;
	
	Age6To14YearsListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "home_categroy", "6-14岁");
		
		Intent intent = new Intent(activity, GrowthActivity.class);
		// Flag 5 is the highest of the home category flags, which run 0 to 5.
		intent.putExtra("flag", 5);
		activity.startActivity(intent);
	}
	
}
