/*
 * Shows products for one growth stage, chosen by the "flag" intent extra. onCreate reads the flag,
 * builds the views and starts two worker threads, GrowthGridLoader from categoryUrl and
 * GrowthNameLoader from baseUrl, with no ordering between them. loadProducts then builds
 * urlWithTag from the tag at index page of categoryGroups.get(flag) and starts GrowthDetailLoader.
 * The loaders and listeners receive this activity and can reach its package-private fields.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.adapter.GrowthAdapter;
import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.data.CategoryRepository;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.ColumnGroup;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.myview.MyListView;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.util.List;

public class GrowthActivity extends Activity {

	TextView titleText;
	private ImageView backButton,topImage;
	MyListView listView;
	private HorizontalScrollView scrollView;
	LinearLayout categoryLayout;
	GridView gridView;
	RelativeLayout loadingLayout;
	List<ColumnGroup> categoryGroups;
	String baseUrl;
	String listKey;
	private ColumnGroup currentGroup ;
	List<Product2> products;
	String categoryUrl;
	String urlWithTag;
	int[] tabBackgroundIds;
	List<Category> items;
	LinearLayout.LayoutParams backParams;
	/**
	 * 生长阶段类别按钮网格布局参数
	 */
	LinearLayout.LayoutParams categoryParams;
	LinearLayout.LayoutParams itemParams;
	/**
	 * Index into categoryGroups, read from the intent in readFlag.
	 */
	int flag = 0;
	/**
	 * 选中id
	 */
	private int selectedIndex = 0;
	/**
	 * Index of the tag within the current group; it picks the tag for the URL and the entry
	 * cleared in selectTab.
	 */
	int page = 0;
	/**
	 * 网格大小
	 */
	private int itemWidth = 144;
	DataLoader dataCache = new DataLoader();
	BuyAdapter productAdapter = null ;
	GrowthAdapter adapter = null;
	Handler handler = new GrowthMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_growth);
		readFlag();
		initViews();
		loadTitle();
		bindListeners();
	}

	private void loadTitle() {
		baseUrl = AppUrls.MUYING_GROWTH_URL ;
		new Thread(new GrowthNameLoader(this)).start();
	}

	private void bindListeners(){
		backButton.setOnClickListener(new GrowthBackListener(this));
		topImage.setOnClickListener(new GrowthScrollTopListener(this));
		listView.setOnRefreshListener(new GrowthRefreshListener(this));
		gridView.setOnItemClickListener(new GrowthItemClickListener(this));
	}
	
	/**
	 * Clears the selected flag on items at index page, marks pos, and scrolls the strip to
	 * itemWidth*pos only when pos is above 1. On a 320 px screen itemWidth is 90, so pos 3 scrolls
	 * to 270.
	 */
	final void selectTab(int pos) {
		// 点击将原来的选中状态去掉
		items.get(page).setSelected(0);
		selectedIndex = pos;
		items.get(selectedIndex).setSelected(1);
		if(selectedIndex>1){
			scrollView.smoothScrollTo(itemWidth*pos, 0);
		}
		adapter.notifyDataSetChanged();
	}
	
	// 显示生长阶段类别页面数据
	final void loadProducts() {
		// 获取子类别数据以显示网格
		urlWithTag = AppUrls.MUYING_GROWTH_URL + "?tag_id=" + categoryGroups.get(flag).getTags().get(page).getTagId();
		// The URL line above needs categoryGroups already loaded, flag and page within range, or it
		// throws.
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new GrowthDetailLoader(this)).start();
	}
	
	private void readFlag(){
		// getExtras() is null when the activity is started without extras, which throws here,
		// while a missing "flag" key yields 0.
		flag = getIntent().getExtras().getInt("flag");
		// Key built from the flag; for example, flag 2 gives "list2".
		listKey = "list" + flag;
	}
	
	private void initViews(){
		titleText = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		listView = (MyListView) findViewById(R.id.lv);
		topImage = (ImageView) findViewById(R.id.top);
		listView.setTopView(topImage);
		loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		itemParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth()/2, DisplayUtil.getScreenWidth()/2);
		// Each stage tab is 90/320 of the screen width, for example 202 px on a 720 px screen
		// after integer division.
		categoryParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth()*90/320, LinearLayout.LayoutParams.MATCH_PARENT);
		categoryLayout = (LinearLayout) findViewById(R.id.ll_cat);
		categoryLayout.setVisibility(View.GONE);
		gridView = (GridView) findViewById(R.id.gv);
		scrollView = (HorizontalScrollView) findViewById(R.id.hsv);
		// itemWidth uses the same formula and replaces the default 144, so the scroll offsets in
		// selectTab line up with the tab widths.
		itemWidth = DisplayUtil.getScreenWidth()*90/320;
		loadTabBackgrounds();
		loadCategories();
	}
	
	private void loadTabBackgrounds() {
		tabBackgroundIds = new CategoryRepository().getTabBackgroundIds();
	}
	
	private void loadCategories(){
		categoryUrl = AppUrls.MUYING_JSON_URL ;
		new Thread(new GrowthGridLoader(this)).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		f.a("首页_成长阶段界面");
		f.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		f.b("首页_成长阶段界面");
		f.a(this);
	}

}
