/*
 * Turns message codes into BuyActivity screen changes on the thread whose Looper the no-argument
 * Handler constructor bound it to. Code 1001 shows a long toast about missing data or network, and
 * codes 1007 and 1008 build a BuyAdapter from products and itemParams and hide loadingLayout. Any
 * other code is ignored.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.BuyAdapter;

class BuyHandler extends Handler {
	final BuyActivity activity;
	
	BuyHandler(BuyActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 1001:
	    	Toast.makeText(activity.getApplicationContext(), "当前无数据，请检查网络链接...", Toast.LENGTH_LONG).show();
	    	break;
	    // 1008 installs the list and then calls scrollAfterDelay(50); 1007 installs the list without
	    // making that call.
	    case 1008:
	    	// When products is null, nothing changes and loadingLayout stays visible.
	    	if (activity.products != null) {
	    		activity.productAdapter = new BuyAdapter(activity, activity.products, activity.itemParams);
	    		activity.listView.setAdapter(activity.productAdapter);
	    		activity.scrollAfterDelay(50);
	    		activity.loadingLayout.setVisibility(View.GONE);
	    	}
	    	break;
	    case 1007:
	    	if (activity.products != null) {
	    		activity.productAdapter = new BuyAdapter(activity, activity.products, activity.itemParams);
	    		activity.listView.setAdapter(activity.productAdapter);
	    		activity.loadingLayout.setVisibility(View.GONE);
	    	}
	    	break;
	    }
	}
}
