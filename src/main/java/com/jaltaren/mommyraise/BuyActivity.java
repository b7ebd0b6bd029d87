/*
 * Builds the sale tab: a MyListView with an inflated header that holds the category bar, plus a
 * second category grid inside topPageLayout, with one CategoryAdapter feeding both grids. Products
 * load on worker threads that read requestUrl, which is built from categoryId just before each
 * thread starts. handler and scrollHandler are created from this activity. onCreate builds the
 * views before loadProducts, because loadProducts shows loadingLayout.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.adapter.CategoryAdapter;
import com.jaltaren.mommyraise.data.CategoryRepository;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.myview.MyListView;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.util.List;

public class BuyActivity extends Activity{
	
		private ImageView topImage;
		private TextView tabOneText;
		private TextView tabTwoText;
		private LinearLayout headerBar;
		private LinearLayout titleLayout;
		private LinearLayout topPageLayout;
		private LinearLayout.LayoutParams barParams;
		RelativeLayout loadingLayout;
		private HorizontalScrollView headerScroll;
		private HorizontalScrollView topScroll;
		MyListView listView;
		private View header;
		private GridView pageGrid;
		private GridView headerGrid;
		private CategoryAdapter categoryAdapter;
		BuyAdapter productAdapter;
		/**
		 * 网格布局参数
		 */
		LinearLayout.LayoutParams itemParams;
		int headerHeight = 0;
		/**
		 * 选中id
		 */
		private int selectedIndex = 0;
		/**
		 * 大类id
		 */
		int categoryId = 0;
		/**
		 * 存放大类的数据
		 */
		private List<Category> categories = null;
		/**
		 * 网格大小
		 */
		private int itemWidth = 144;
		/**
		 * 主页数据
		 */
		List<Product2> products = null;
		DataLoader dataCache = new DataLoader();
		/**
		 * 请求的网址
		 */
		String requestUrl = null;
		/**
		 * 大类名称
		 */
		String[] tabNames = {"新品","数 码","女 装","男 装","居家","母 婴"
				,"鞋 包","配 饰","美 妆","美 食","百货"};
		/**
		 * 主页加载数据
		 */
		Handler handler = new BuyHandler(this);
		Handler scrollHandler = new BuyScrollHandler(this);

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_buy);
			initViews();
			loadProducts();
			// Header height in pixels is the category bar height (screen width*30/72, as set in
			// initHeader) plus the status bar plus screen width*16/320; for a 720 px screen and a
			// 50 px status bar that is 300+50+36 = 386.
			headerHeight = DisplayUtil.getScreenWidth()*30/72 + DisplayUtil.getStatusBarHeight() +  DisplayUtil.getScreenWidth()*16/320;
			bindListeners();
		}
		
		private void initViews(){
			titleLayout = (LinearLayout) findViewById(R.id.ll_title);
			topPageLayout = (LinearLayout) findViewById(R.id.top_page);
			pageGrid = (GridView) findViewById(R.id.gv_page);
			topScroll = (HorizontalScrollView) findViewById(R.id.hsv_mScroll);
			listView = (MyListView) findViewById(R.id.lv);
			loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
			topImage = (ImageView) findViewById(R.id.top);
			int width = DisplayUtil.getScreenWidth()/2;
			itemParams = new LinearLayout.LayoutParams(width,width);
			// Inflated without a parent, so the root's XML layout params are dropped; initHeader
			// sets the bar size in code.
			header = getLayoutInflater().inflate(R.layout.buy_header, null);
			listView.addHeaderView(header);
			listView.setTitleView(titleLayout);
			listView.setTopPageView(topPageLayout);
			listView.setTopView(topImage);
			// Order matters: initHeader finds headerGrid inside header, loadCategories fills
			// categories, and only then can setupAdapters hand both to the adapter.
			initHeader();
			loadCategories();
			setupAdapters();
		}
		
		// 初始化头部类别按钮
		private void initHeader(){
			tabOneText = (TextView) header.findViewById(R.id.tv_head01);
			tabTwoText = (TextView) header.findViewById(R.id.tv_head02);
			headerBar = (LinearLayout) header.findViewById(R.id.ll_bar);
			barParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*30/72);
			headerBar.setLayoutParams(barParams);
			headerScroll = (HorizontalScrollView) header.findViewById(R.id.hsv_Scroll);
			listView.setHscrollView(headerScroll);
			headerGrid = (GridView) header.findViewById(R.id.gv);
		}
		
		private void loadCategories(){
			categories = new CategoryRepository().getCategories();
			// Marks the entry at selectedIndex, which is 0 at this point, as selected; an empty
			// list would throw here.
			categories.get(selectedIndex).setSelected(1);
		}
		
		private void setupAdapters(){
			categoryAdapter = new CategoryAdapter(this,categories);
			headerGrid.setAdapter(categoryAdapter);
			// One adapter instance backs both grids, so the single notifyDataSetChanged in
			// selectTab refreshes the header bar and the page grid together.
			pageGrid.setAdapter(categoryAdapter);
		}
		
		/**
		 * Moves the selected flag from the old index to pos, then scrolls both strips to
		 * itemWidth*pos only when pos is above 1. For example, pos 3 scrolls to 432 px, while tabs
		 * 0 and 1 leave the scroll where it is.
		 */
		final void selectTab(int pos){
			categories.get(selectedIndex).setSelected(0);
			selectedIndex = pos;
			categories.get(selectedIndex).setSelected(1);
			if(selectedIndex>1){
				headerScroll.smoothScrollTo(itemWidth*pos, 0);
				topScroll.smoothScrollTo(itemWidth*pos, 0);
			}
			categoryAdapter.notifyDataSetChanged();
		}

		/**
		 * The worker thread reads requestUrl, so it is set from the current category before the thread
		 * starts.
		 */
		private void loadProducts(){
			// 从网址换取数据并返回
			requestUrl = AppUrls.LIST_API_URL + categoryId;
			// The loading overlay is shown on the UI thread before the worker starts.
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new BuyLoadRunnable(this)).start();
		}
		
		/**
		 * 刷新处理，开启线程
		 */
		final void reloadProducts(){
			// Same as loadProducts but runs BuyReloadRunnable; callers must set categoryId first,
			// since the URL is rebuilt from it here.
			requestUrl = AppUrls.LIST_API_URL + categoryId;
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new BuyReloadRunnable(this)).start();
		}
		
		/**
		 * 页面的监听事件绑定
		 */

		private void bindListeners(){
			headerGrid.setOnItemClickListener(new BuyCategoryItemClickListener(this));
			pageGrid.setOnItemClickListener(new BuyItemClickListener(this));
			topImage.setOnClickListener(new BuyScrollTopListener(this));
			listView.setOnRefreshListener(new BuyRefreshListener(this));
			tabOneText.setOnClickListener(new TwentyShopClickListener(this));
			tabTwoText.setOnClickListener(new BuyPopularRecomClickListener(this));
		}

		final void scrollAfterDelay(int delayMillis) {
			// Each call starts its own thread carrying the delay; none is kept or cancelled.
			new Thread(new BuyDelayRunnable(this,delayMillis)).start();
		}
		
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			// Back is consumed: it checks radio_main and switches the tab host to the "match" tab
			// instead of finishing.
			case KeyEvent.KEYCODE_BACK:
				DisplayUtil.getRadioGroup().check(R.id.radio_main);
				DisplayUtil.getTabHost().setCurrentTabByTag("match");
				break;
			default:
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		public void onResume(){
			super.onResume();
			f.a("Tab_特卖");
			f.b(this);
		}
		public void onPause(){
			super.onPause();
			f.b("Tab_特卖");
			f.a(this);
		}
}
