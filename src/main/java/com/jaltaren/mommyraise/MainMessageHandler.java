/*
 * Applies the results of MainActivity's background work to its views. Each message code selects
 * one action, and codes without a case are ignored. Because it uses Handler's no-argument
 * constructor, handleMessage runs on the looper of the thread that built it.
 */
package com.jaltaren.mommyraise;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.BuyAdapter;

class MainMessageHandler extends Handler {
	final MainActivity activity;

	MainMessageHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			Toast.makeText(activity.getApplicationContext(), "当前部分数据不稳定...",
					Toast.LENGTH_LONG).show();
			break;
		case 1003: // 分页刷新
			// MainMoreRunnable fills hotProducts before it sends 1003, and a null list is treated
			// as the end of the data. Appending relies on mainAdapter, which message 1007 creates.
			if (activity.hotProducts != null) {
				activity.newProducts.addAll(activity.hotProducts);
				// 更新数据
				activity.mainAdapter.notifyDataSetChanged();
				activity.loadingLayout.setVisibility(View.GONE); // 隐藏进度条
			}else{
				activity.loadingLayout.setVisibility(View.GONE); // 隐藏进度条
				activity.footerView.setVisibility(View.GONE);				
				Toast.makeText(activity.getApplicationContext(), "亲！我们到底了...",
						Toast.LENGTH_LONG).show();
			}
			break;
		case 1004:// 再无数据
			if (activity != null) {
				// With page at 0, the next LoadMoreTask stops paging instead of loading another
				// page.
				activity.page = 0;
				activity.loadingLayout.setVisibility(View.GONE); // 隐藏进度条
				activity.footerView.setVisibility(View.GONE);
				Toast.makeText(activity.getApplicationContext(), "亲！我们到底了...",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 1005:
			if (activity.banners != null) {
				activity.bannerCount = activity.banners.size();
				// Dots are only used for up to 8 banners. Above that the dot row is hidden and the
				// banners show without dots.
				if (activity.bannerCount > 8) {
					activity.dotContainer.setVisibility(View.GONE);
					activity.showBanners();
				} else {
					// Only the first bannerCount dots are shown, so dotImages must hold at least
					// that many entries and selectedPage must stay below bannerCount.
					for (int i = 0; i < activity.bannerCount; i++) {
						activity.dotImages[i].setVisibility(View.VISIBLE);
					}
					// Dots are indexed in reverse. For example, with 5 banners and selectedPage 0 the
					// selected dot is index 4.
					activity.dotImages[activity.bannerCount - 1 - activity.selectedPage]
							.setBackgroundResource(R.drawable.lunbo_01);
					activity.showBanners();
				}

			}// 显示轮播图片
			break;
		case 1006:
			activity.viewPager.setCurrentItem(activity.currentIndex);
			break;
		case 1007:
			if (activity.newProducts != null) {
				// Each 1007 builds a new adapter over newProducts and replaces any earlier one.
				activity.mainAdapter = new BuyAdapter(activity,
						activity.newProducts, activity.imageParams);
				activity.listView.setAdapter(activity.mainAdapter);
				activity.loadingLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
