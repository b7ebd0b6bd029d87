/*
 * Fills the rows of the popular topics list from the inherited product list, reusing any row view
 * the list hands back.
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
 * One popular topic a row, its picture and title; a tap opens the topic's products.
 */
public class PopularRecomAdapter extends BuyAdapter {
	public PopularRecomAdapter(Activity activity, List<Product2> products, LinearLayout.LayoutParams itemParams) {
		super(activity, products, itemParams);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The image size is set once per inflated view and survives reuse; the text, picture and
		// listener below are rebound on each call.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.buy_popular_recom_item, null);
			convertView.findViewById(R.id.iv).setLayoutParams(imageParams);
		}
		Product2 topic = products.get(position);
		((TextView) convertView.findViewById(R.id.tv)).setText(topic.getFirstTitle());
		imageLoader.display(topic.getFirstImage(), activity, (ImageView) convertView.findViewById(R.id.iv), imageParams.width);
		// The listener reads type and more from this position when tapped, so it must be replaced
		// whenever the view is rebound.
		convertView.setOnClickListener(new PopularRecomClickListener(this, position));
		return convertView;
	}
}
