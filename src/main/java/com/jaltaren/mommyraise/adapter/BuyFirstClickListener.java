/*
 * Opens the first product of a BuyAdapter row in WebActivity when its block is tapped, or shows a
 * toast when no network is available. The intent carries flag 2001, the title, and a URL made of
 * AppUrls.ITEM_TRIAL_URL plus the product id. It also carries a new Product2 under "bean", rebuilt
 * from the first product's fields.
 */
package com.jaltaren.mommyraise.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.WebActivity;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.NetworkUtil;

class BuyFirstClickListener implements View.OnClickListener {
	final BuyAdapter adapter; 
	/**
	 * The row position captured at bind time. It indexes adapter.products on click, so the list
	 * must still contain that index then.
	 */
	private final int position;
	
	BuyFirstClickListener(BuyAdapter adapter, int pos) { 
		this.adapter = adapter; 
		position = pos;
	}
	
	@Override
	public void onClick(View v) {		
		if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Intent intent = new Intent(adapter.activity, WebActivity.class);			
			intent.putExtra("flag", 2001);
			intent.putExtra("titleContent", adapter.products.get(position).getFirstTitle());
			intent.putExtra("url", AppUrls.ITEM_TRIAL_URL + adapter.products.get(position).getFirstId());
			intent.putExtra("bean", new Product2(adapter.products.get(position).getFirstId(), 
					adapter.products.get(position).getFirstTitle(), 
					adapter.products.get(position).getFirstImage(), 
					adapter.products.get(position).getFirstPrice(), 
					adapter.products.get(position).getFirstOriginalPrice(), 
					adapter.products.get(position).getFirstDetail(),
					adapter.products.get(position).getFirstSource(),
					adapter.products.get(position).getFirstTag(),
					adapter.products.get(position).getFirstLikes()));
			adapter.activity.startActivity(intent);	
		}
		else {
			Toast.makeText(adapter.activity,"网络未打开！请检查网络情况...", Toast.LENGTH_LONG).show();
		}
	}

}
