/*
 * Shows a product list, with a loading layout displayed while the data loads, and hands the work
 * to Twenty_shopLoadRunnable on a new thread. onCreate must find the views before loadData, which
 * shows loadingLayout and builds the URL. Only after that does it bind the top, back and refresh
 * buttons. Item images are sized to half the screen width. An inner scroll listener tracks the
 * first visible row to show or hide the top button.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;

import java.util.List;

/**
 * A product list. loadData appends categoryId to the base URL.
 */
public class Twenty_shopActivity extends Activity {
	/**
	 * Only assigned here, so every loadData call requests the same URL.
	 */
	private int categoryId = 0;// 大类id
	ListView listView = null;
	List<Product2> items = null;
	DataLoader dataCache = new DataLoader();
	String url = null;
	BuyAdapter adapter = null;
	private ImageView backButton = null;

	RelativeLayout loadingLayout = null;
	private ImageView refreshButton = null;// 刷新按钮
	private ImageView topButton = null;// 置顶按钮

	private int itemSize = 170;
	LinearLayout.LayoutParams itemParams = null;
	private int scrollOffset = 0;
	Handler handler = new Twenty_shopHandler(this);
	/**
	 * Set only when scrolling stops. onScroll compares the current first row with it to tell
	 * scrolling down from scrolling up.
	 */
	int firstVisible = 0;
	/**
	 * Starts true and only ever turns false, so the end-of-data toast appears at most once per
	 * activity instance.
	 */
	private boolean hasMore = true;// 判断是否还有更多内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_twenty_shop);
		findViews();
		loadData();
		bindListeners();
	}

	// 事件绑定
	private void bindListeners() {
		topButton.setOnClickListener(new Twenty_shopScrollTopClickListener(this));
		backButton.setOnClickListener(new Twenty_shopCloseClickListener(this));
		refreshButton.setOnClickListener(new Twenty_shopRefreshClickListener(this));
	}

	// 获取数据
	final void loadData() {
		// On the first load categoryId is 0, so the request URL ends in "0".
		url = AppUrls.DISCOUNT_API_URL + categoryId;
		loadingLayout.setVisibility(View.VISIBLE);
		// url is assigned before the thread starts, so the runnable sees the new value.
		new Thread(new Twenty_shopLoadRunnable(this)).start();
	}

	// findViews布局
	private void findViews() {
		listView = (ListView) findViewById(R.id.lv);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);

		topButton = (ImageView) findViewById(R.id.top);
		// For a 720 px screen, each item is 360 by 360.
		itemSize = DisplayUtil.getScreenWidth() / 2;
		itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
		backButton = (ImageView) findViewById(R.id.back);
		refreshButton = (ImageView) findViewById(R.id.refresh_iv);
	}

	// 开始友盟界面统计
	@Override
	protected void onResume() {

		super.onResume();
		com.umeng.a.f.b(this);
		// The same string is passed again in onPause, so change both together.
		com.umeng.a.f.a("20元封顶页面");
	}

	// 停止友盟界面统计
	@Override
	protected void onPause() {

		super.onPause();
		com.umeng.a.f.a(this);
		com.umeng.a.f.b("20元封顶页面");
	}

	// 列表滚动监听
	final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The first visible position is recorded only when
			// scrolling stops.
			if (scrollState == SCROLL_STATE_IDLE) {
				firstVisible = listView.getFirstVisiblePosition();
				if (firstVisible == 0) {
					topButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemIndex = listView.getLastVisiblePosition();
			if (hasMore) {// 判断是否还有更多内容
				// Example: with 20 rows, last visible position 19 plus 1 equals 20, so the bottom
				// has been reached.
				if (lastItemIndex+1 == totalItemCount) {// 看是否到底
					hasMore = false;
					Toast.makeText(Twenty_shopActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT)
							.show();
				}
			}
			// 当上下滑动时，进行顶部图片效果设置
			if (listView.getFirstVisiblePosition() - firstVisible > 0) {
				// The first row has moved past the one recorded at the last stop, so the user is
				// scrolling down. A difference of 0 leaves the button unchanged.
				topButton.setVisibility(View.GONE);
			} else if (listView.getFirstVisiblePosition() - firstVisible < 0) {
				topButton.setVisibility(View.VISIBLE);
			}
		}
	}

}
