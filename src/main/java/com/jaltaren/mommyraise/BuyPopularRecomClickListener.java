/*
 * Click handler for the buy screen: it calls f.b with the activity and the tag "popular", then
 * opens Popular_recomActivity on top of the current activity.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class BuyPopularRecomClickListener implements View.OnClickListener {

	final BuyActivity activity;

	BuyPopularRecomClickListener(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		f.b(activity, "popular");
		Intent intent = new Intent(activity, Popular_recomActivity.class);
		activity.startActivity(intent);
	}

}
