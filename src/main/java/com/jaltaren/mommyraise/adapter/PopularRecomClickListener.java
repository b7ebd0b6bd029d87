package com.jaltaren.mommyraise.adapter;

import android.content.Intent;
import android.view.View;

import com.jaltaren.mommyraise.Popular_recomProductActivity;

/**
 * Opens a topic's products, handing on the topic's "more" key and its type as the title.
 */
class PopularRecomClickListener implements View.OnClickListener {
	final BuyAdapter adapter;
	private final int position;

	PopularRecomClickListener(BuyAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, Popular_recomProductActivity.class);
		intent.putExtra("more", adapter.products.get(position).getMore());
		intent.putExtra("type", adapter.products.get(position).getType());
		adapter.activity.startActivity(intent);
	}

}
