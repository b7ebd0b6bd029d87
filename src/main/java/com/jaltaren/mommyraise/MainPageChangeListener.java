package com.jaltaren.mommyraise;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	// 当滑动状态改变时调用
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	// 当当前页面被滑动时调用
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// arg0 :当前页面，及你点击滑动的页面
		// arg1:当前页面偏移的百分比
		// arg2:当前页面偏移的像素位置

	}

	// 当新的页面被选中时调用
	@Override
	public void onPageSelected(int arg0) {
		// 设置底部小点选中状态
		activity.currentIndex = arg0;
		// Matches the 8-banner cutoff in MainMessageHandler. When the dots are hidden they are
		// left alone.
		if (activity.bannerCount < 9) {
			// The old dot must be reset before selectedPage is overwritten. It uses the same reverse
			// index, for example 5 banners and page 1 gives dot 3.
			activity.dotImages[activity.bannerCount - 1 - activity.selectedPage]
					.setBackgroundResource(R.drawable.lunbo_02);
			activity.selectedPage = arg0;
			activity.dotImages[activity.bannerCount - 1 - arg0]
					.setBackgroundResource(R.drawable.lunbo_01);
		}
	}

}
