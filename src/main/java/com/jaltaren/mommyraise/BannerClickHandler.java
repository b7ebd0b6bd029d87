package com.jaltaren.mommyraise;

import android.content.Intent;

import com.jaltaren.mommyraise.myview.MyViewPager;
import com.umeng.a.f;

/**
 * Opens the tapped banner's link in WebActivity with flag 2004. Clicks are ignored within 350 ms
 * of the last accepted one (RequestHelper.isRapidClick) or before banners has loaded.
 */
class BannerClickHandler implements MyViewPager.OnBannerClickListener {
	final MainActivity activity;
	
	BannerClickHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBannerClick() {
		// currentIndex must be a valid index into banners; an out-of-range value throws here.
		if (!activity.requestHelper.isRapidClick() && activity.banners != null) {
			String url = activity.banners.get(activity.currentIndex).getLinkUrl();
			
			String title = activity.banners.get(activity.currentIndex).getTitle();
			
			
			f.b(activity, "click_lunbotu", "第" + activity.currentIndex + "位图" + title);
			
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("flag", 2004);
			intent.putExtra("url", url);
			intent.putExtra("titleContent", title);
			activity.startActivity(intent);
		}
	}
	
}
