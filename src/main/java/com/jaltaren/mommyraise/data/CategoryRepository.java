package com.jaltaren.mommyraise.data;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the buy tab's categories and the backgrounds of the growth page's tabs.
 */
public class CategoryRepository {
	// In the order of BuyActivity.tabNames.
	private static final int[] IMAGES = {R.drawable.buy_cat_0, R.drawable.buy_cat_1,
			R.drawable.buy_cat_2, R.drawable.buy_cat_3, R.drawable.buy_cat_4,
			R.drawable.buy_cat_5, R.drawable.buy_cat_6, R.drawable.buy_cat_7,
			R.drawable.buy_cat_8, R.drawable.buy_cat_9, R.drawable.buy_cat_10};
	private static final int[] SELECTED_IMAGES = {R.drawable.buy_cat_0_s, R.drawable.buy_cat_1_s,
			R.drawable.buy_cat_2_s, R.drawable.buy_cat_3_s, R.drawable.buy_cat_4_s,
			R.drawable.buy_cat_5_s, R.drawable.buy_cat_6_s, R.drawable.buy_cat_7_s,
			R.drawable.buy_cat_8_s, R.drawable.buy_cat_9_s, R.drawable.buy_cat_10_s};

	public List<Category> getCategories() {
		List<Category> categories = new ArrayList<Category>();
		for (int i = 0; i < IMAGES.length; i++) {
			categories.add(new Category(IMAGES[i], SELECTED_IMAGES[i]));
		}
		return categories;
	}

	/**
	 * One background per tab position, alternating, for up to eight tabs.
	 */
	public int[] getTabBackgroundIds() {
		int[] ids = new int[8];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i % 2 == 0 ? R.drawable.growth_tab_1 : R.drawable.growth_tab_2;
		}
		return ids;
	}
}
