/*
 * Applies loader results to Popular_recomActivity. Code 1002 installs a PopularRecomAdapter and a
 * scroll listener when items is non-null, and otherwise shows the no-data toast. Code 1001 shows
 * the network-error toast.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltaren.mommyraise.adapter.PopularRecomAdapter;

class PopularRecomHandler extends Handler {
	final Popular_recomActivity activity;
	
	PopularRecomHandler(Popular_recomActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			if (activity.items != null) {
				activity.adapter = new PopularRecomAdapter(activity, activity.items, activity.itemParams);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setOnScrollListener(activity.new ListScrollListener());
			} else {
				activity.showNoDataToast();
			}
			// Hidden whether or not items loaded, so the loading layout never stays up after 1002.
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 1001:
			activity.showNetworkErrorToast();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
	}
}
