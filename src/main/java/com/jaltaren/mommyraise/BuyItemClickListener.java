/*
 * Handles a tap on a Buy category cell: marks that tab selected, stores the position as
 * categoryId, and only then asks the activity to reload products.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.a.f;

class BuyItemClickListener implements AdapterView.OnItemClickListener {

	final BuyActivity activity; 
	
	BuyItemClickListener(BuyActivity act) { activity = act; }
	
	@Override
	public void onItemClick(AdapterView<?> gridView, View arg1, int position,
			long arg3) {
		activity.selectTab(position);
		f.b(activity, "buy_categroy", activity.tabNames[position]);
		activity.categoryId = position;
		activity.reloadProducts();
	}

}
