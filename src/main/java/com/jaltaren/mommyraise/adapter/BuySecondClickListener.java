/*
 * Opens the second product of a BuyAdapter row in WebActivity when its block is tapped, or shows a
 * toast when no network is available. The intent carries flag 2001, the second title, and a URL
 * made of AppUrls.ITEM_TRIAL_URL plus the second product's id. It also carries a new Product2
 * under "bean", built from the second product's fields.
 */
package com.jaltaren.mommyraise.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.WebActivity;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.NetworkUtil;

class BuySecondClickListener implements View.OnClickListener {
	
	final BuyAdapter adapter; 
	/**
	 * The row position captured at bind time. It indexes adapter.products on click, so the list
	 * must still hold that index, and the entry should have a second product.
	 */
	private final int position;
	
	BuySecondClickListener(BuyAdapter adapter, int pos) { 
		this.adapter = adapter; 
		position = pos;
	}
	
	@Override
	public void onClick(View v) {		
		if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
			Intent intent = new Intent(adapter.activity, WebActivity.class);			
			intent.putExtra("flag", 2001);
			intent.putExtra("titleContent", adapter.products.get(position).getSecondTitle());
			intent.putExtra("url", AppUrls.ITEM_TRIAL_URL + adapter.products.get(position).getSecondId());
			intent.putExtra("bean", new Product2(adapter.products.get(position).getSecondId(), 
					adapter.products.get(position).getSecondTitle(), 
					adapter.products.get(position).getSecondImage(), 
					adapter.products.get(position).getSecondPrice(), 
					adapter.products.get(position).getSecondOriginalPrice(), 
					adapter.products.get(position).getSecondDetail(),
					adapter.products.get(position).getSecondSource(),
					adapter.products.get(position).getSecondTag(),
					adapter.products.get(position).getSecondLikes()));			
			adapter.activity.startActivity(intent);	
		}
		else {
			Toast.makeText(adapter.activity,"网络未打开！请检查网络情况...", Toast.LENGTH_LONG).show();
		}
	}

}
