/*
 * On click, passes the key "click_taobo" and the settings label to f.b, then opens SetActivity
 * with no extras.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class SettingsListener implements View.OnClickListener {
	final MeActivity activity;
	
	SettingsListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "设置");
		Intent intent = new Intent(activity, SetActivity.class);
		activity.startActivity(intent);
	}
	
}
