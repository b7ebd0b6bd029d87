/*
 * On a growth tab tap, selects that tab and passes the item's name to f.b. It then records the
 * position in activity.page and calls loadProducts. items must hold an entry at that position.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.a.f;

// 点击分类时切换选中状态并重新加载商品
class GrowthItemClickListener implements AdapterView.OnItemClickListener {

	final GrowthActivity activity; 
	
	GrowthItemClickListener(GrowthActivity act) { activity = act; }
		
	@Override
	public void onItemClick(AdapterView<?> gridView, View arg1, int position,
			long arg3) {
		activity.selectTab(position);
		f.b(activity, "growthBean", activity.items.get(position).getName());
		activity.page = position;
		activity.loadProducts();
	}

}
