/*
 * On click, passes the key "click_taobo" and the contact label to f.b, then builds an l on the
 * activity and calls its f().
 */
package com.jaltaren.mommyraise;

import android.view.View;

import com.umeng.a.f;
import com.umeng.fb.l;

class ContactUsListener implements View.OnClickListener {
	final MeActivity activity;
	
	ContactUsListener(MeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		f.b(activity, "click_taobo", "联系我们");
		// Each click builds a fresh l, and none is kept.
		l fbManager = new l(activity);
		fbManager.f();
	}
	
}
