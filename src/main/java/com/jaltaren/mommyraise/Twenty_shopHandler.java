/*
 * Turns load results into UI: 1002 with items builds a BuyAdapter and shows the list, while 1002
 * with null items or 1001 hides the loading layout and shows a no-data toast.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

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
			// A null items list, as offline with nothing cached, attaches no adapter and is told
			// like a failed load.
			if (activity.items == null) {
				activity.loadingLayout.setVisibility(View.GONE);
				Toast.makeText(activity.getApplicationContext(), "当前无数据，请检查网络链接...", Toast.LENGTH_LONG).show();
				break;
			}

			// The adapter is kept in activity.adapter as well as set on the list, and the scroll
			// listener is attached only after a load that produced items.
			activity.adapter = new BuyAdapter(activity, activity.items, activity.itemParams);
			activity.listView.setAdapter(activity.adapter);
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.setOnScrollListener(activity.new ScrollListener());
			break;
		// 1001 is sent when the load throws an exception.
		case 1001:
			activity.loadingLayout.setVisibility(View.GONE);
			Toast.makeText(activity.getApplicationContext(), "当前无数据，请检查网络链接...", Toast.LENGTH_LONG).show();
			break;
		}
	}

}
