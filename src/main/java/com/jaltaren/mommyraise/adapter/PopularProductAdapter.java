/*
 * Fills the rows of a popular topic's product list from the inherited product list, inflating a
 * layout only when the list hands back no view to reuse.
 */
package com.jaltaren.mommyraise.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.model.Product2;

import java.util.List;

/**
 * One product of a popular topic a row, its picture, title and price; a tap opens it like a
 * product of the buy lists.
 */
public class PopularProductAdapter extends BuyAdapter {
	public PopularProductAdapter(Activity activity, List<Product2> products, LinearLayout.LayoutParams itemParams) {
		super(activity, products, itemParams);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a new view gets the image size; a reused one keeps it, while title, price, picture
		// and listener are set on every call because the view may have shown another position.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.buy_popular_product_item, null);
			convertView.findViewById(R.id.iv).setLayoutParams(imageParams);
		}
		Product2 product = products.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(product.getFirstTitle());
		((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + product.getFirstPrice());
		imageLoader.display(product.getFirstImage(), activity, (ImageView) convertView.findViewById(R.id.iv), imageParams.width);
		// A new listener per call captures this position, so a reused row never opens the product
		// it showed before.
		convertView.setOnClickListener(new BuyFirstClickListener(this, position));
		return convertView;
	}
}
