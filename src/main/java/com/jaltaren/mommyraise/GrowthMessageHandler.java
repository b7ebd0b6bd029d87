/*
 * Applies GrowthActivity's background load results on the handler's thread. Group names (1007) set
 * the title and start a product load. Categories (1008) size and fill the tab grid, and products
 * (1002) fill the list. Each branch reads the activity field its loader filled and does nothing
 * when that field is null. A failure only shows a toast and leaves the loading layout as it was.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.GrowthAdapter;
import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.util.DisplayUtil;

class GrowthMessageHandler extends Handler {

	final GrowthActivity activity; 
	
	GrowthMessageHandler(GrowthActivity act) { activity = act; }
	
	@Override
	public void handleMessage(Message msg) {
		// Codes: 1001 load failure, 1002 products ready, 1007 group names ready, 1008 categories
		// ready; all run on the thread that created this handler.
		switch (msg.what) {
		case 1001:
			Toast.makeText(activity.getApplicationContext(),"当前部分数据不稳定...", Toast.LENGTH_LONG).show();				
			break;
			
		case 1002:								
			if (activity.products != null) {
				// A fresh BuyAdapter replaces the previous one on every product load. The loading
				// view is hidden only once products exist.
				activity.productAdapter = new BuyAdapter(activity, activity.products, activity.itemParams);
				activity.listView.setAdapter(activity.productAdapter);			
				
				activity.loadingLayout.setVisibility(View.GONE);
				activity.categoryLayout.setVisibility(View.VISIBLE);
			}
			break;			

		case 1007:		
			if (activity.categoryGroups != null) {
				// flag must be a valid index into categoryGroups, or get throws here.
				activity.titleText.setText(activity.categoryGroups.get(activity.flag).getName());
				activity.loadProducts();
			}
			break;

		case 1008:		
			if (activity.items != null) {
				// Marks the first tab selected. An empty items list makes get(0) throw.
				activity.items.get(0).setSelected(1);
				activity.gridView.setNumColumns(activity.items.size());
				
				// Each tab gets 95/320 of the screen width, using integer math. For example, a
				// 1080-pixel screen with 4 tabs gives 1080*380/320 = 1282, which is wider than the
				// screen.
				activity.backParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() * (activity.items.size() * 95) / 320, LinearLayout.LayoutParams.MATCH_PARENT);		    	
		    	activity.categoryLayout.setLayoutParams(activity.backParams);
				
				activity.adapter = new GrowthAdapter(activity, activity.items, activity.tabBackgroundIds, activity.categoryParams);
				activity.gridView.setAdapter(activity.adapter);
			}
			break;			
		}
	}
}
