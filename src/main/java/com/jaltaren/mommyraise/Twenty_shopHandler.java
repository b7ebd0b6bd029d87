package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jaltaren.mommyraise.adapter.BuyAdapter;

class Twenty_shopHandler extends Handler {

	final Twenty_shopActivity activity;

	Twenty_shopHandler(final Twenty_shopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			// A null items list leaves the loading layout visible and attaches no adapter.
			if (activity.items == null) {
				break;
			}

			// Every successful load builds a new adapter and scroll listener, replacing the
			// earlier ones.
			activity.adapter = new BuyAdapter(activity, activity.items, activity.itemParams);
			activity.listView.setAdapter(activity.adapter);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setOnScrollListener(activity.new ScrollListener());
			break;
		}
	}

}
