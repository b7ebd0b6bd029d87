package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.a.f;

class BuyCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final BuyActivity activity;

	BuyCategoryItemClickListener(final BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// tabNames needs an entry for every list position, or this indexing throws. The position
		// also becomes categoryId before the reload.
		activity.selectTab(position);
		f.b(
				activity,
				"buy_categroy",
				activity.tabNames[position]);
		activity.categoryId = position;
		activity.reloadProducts();
	}

}
