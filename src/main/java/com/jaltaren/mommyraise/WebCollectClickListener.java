/*
 * Toggles whether the shown product is saved in collectDao, keyed by its first id, and keeps the
 * collected flag, the button image and the toast in step.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.Toast;

class WebCollectClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebCollectClickListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the collected flag picks delete or insert; the store is not queried, so the flag
		// has to match what collectDao holds before the first click.
		if (activity.collected) {
			activity.collectDao.deleteProduct(activity.product.getFirstId());
			activity.collected = false;
			activity.collectButton.setImageResource(R.drawable.web_collect);
			Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			// The insert copies id, title, image, price, original price and detail from the
			// product.
			activity.collectDao.insertProduct(
					activity.product.getFirstId(),
					activity.product.getFirstTitle(),
					activity.product.getFirstImage(),
					activity.product.getFirstPrice(),
					activity.product.getFirstOriginalPrice(),
					activity.product.getFirstDetail());
			activity.collected = true;
			activity.collectButton
					.setImageResource(R.drawable.web_collect_s);
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
