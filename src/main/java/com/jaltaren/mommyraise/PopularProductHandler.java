/*
 * Applies loader results to Popular_recomProductActivity. Code 1002 installs a
 * PopularProductAdapter and a scroll listener when items is non-null, and otherwise shows the
 * no-data toast. Code 1001 shows the network-error toast.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltaren.mommyraise.adapter.PopularProductAdapter;

class PopularProductHandler extends Handler {
	final Popular_recomProductActivity activity;
	
	PopularProductHandler(Popular_recomProductActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			if (activity.items != null) {
				activity.adapter = new PopularProductAdapter(activity, activity.items, activity.itemParams);
				activity.listView.setAdapter(activity.adapter);
				// The activity.new form binds the inner listener to this activity instance.
				activity.listView.setOnScrollListener(activity.new ProductListScrollListener());
			} else {
				activity.showNoDataToast();
			}
			// Hidden in both branches, so a null result does not leave the loading layout up.
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 1001:
			activity.showNetworkErrorToast();
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
	}
}
