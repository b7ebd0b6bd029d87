/*
 * Hosts five tabs in a TabHost, with an ad overlay shown at start. onCreate first finds the ad
 * views, wires their clicks and makes the overlay visible. It then starts two threads: one is
 * given a 2500 ms delay and the other loads ad data. Finally it stores the screen width in
 * DisplayUtil and sizes the bottom bar from it. The radio group and tab host are also handed to
 * DisplayUtil.
 */
package com.jaltaren.mommyraise;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.jaltaren.mommyraise.model.AdData;
import com.jaltaren.mommyraise.util.DisplayUtil;

public class TabbarActivity extends TabActivity {
	TabHost tabHost;
	private RadioGroup radioGroup;
	
	
	private RelativeLayout bottomLayout;
	/**
	 * These are defaults only; setupTabs replaces both from the real screen width.
	 */
	private int screenWidth = 360;
	private int bottomHeight = 50;
	private RelativeLayout.LayoutParams bottomParams = null;

	ImageView adBlinkImage = null;
	private ImageView closeImage = null;
	RelativeLayout adLayout = null;
	AdData adInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabbar);
		setupViews();
		// Must run before setupTabs, which reads the width back from DisplayUtil rather than from
		// the display.
		initScreenWidth();
		setupTabs();
	}

	// 获取屏幕宽度
	private void initScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		DisplayUtil.setScreenWidth(dm.widthPixels);
	}

	private void setupViews() {
		findViews();
		bindAdClicks();
		showAd(2500);
		loadAd();
	}

	private void findViews() {
		adBlinkImage = (ImageView) findViewById(R.id.adblink_iv);
		closeImage = (ImageView) findViewById(R.id.closed_iv);
		adLayout = (RelativeLayout) findViewById(R.id.adb_rl);
	}

	private void bindAdClicks() {
		closeImage.setOnClickListener(new TabbarHideClickListener(this));
		adBlinkImage.setOnClickListener(new TabbarAdClickListener(this));
	}

	/**
	 * Field initializers run when the activity is constructed, so this handler and checkedListener
	 * already exist when onCreate starts the threads and binds the radio group.
	 */
	Handler handler = new TabbarHandler(this);

	// 显示广告
	private void showAd(int hideDelayMillis) {
		adLayout.setVisibility(View.VISIBLE);
		// The delay goes to TabbarDelayRunnable on its own thread, so onCreate returns without
		// waiting on it.
		new Thread(new TabbarDelayRunnable(this, hideDelayMillis))
				.start();
	}

	// 获取广告信息
	private void loadAd() {
		new Thread(new TabbarLoadAdRunnable(this))
				.start();
	}

	// 初始化TAB
	private void setupTabs() {
		screenWidth = DisplayUtil.getScreenWidth();
		// Integer math makes the bar 112/144 as tall as one fifth of the width. For 720 px,
		// 720/5=144 and 144*112/144=112 px; for 1080 px it gives 168 px.
		bottomHeight = screenWidth/5*112/144;
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
		bottomParams = new RelativeLayout.LayoutParams(screenWidth, bottomHeight);
		bottomLayout.setLayoutParams(bottomParams);
		// Tabs are appended in order, so main, buy, raise, find and me take indexes 0 to 4.
		tabHost = this.getTabHost();
		// 获取首页界面
		Intent mainIntent = new Intent(TabbarActivity.this,
				MainActivity.class);
		tabHost.addTab(tabHost.newTabSpec("main")// 指定tag
				.setIndicator("首页")// 指定Tab标签上显示的标题
				.setContent(mainIntent));// 指定内容

		// 获取值得买界面
		Intent buyIntent = new Intent(TabbarActivity.this,
				BuyActivity.class);
		tabHost.addTab(tabHost.newTabSpec("buy")// 指定tag
				.setIndicator("值得买")// 指定Tab标签上显示的标题
				.setContent(buyIntent));// 指定内容

		// 获取育儿界面
		Intent raiseIntent = new Intent(TabbarActivity.this, RaiseActivity.class);
		tabHost.addTab(tabHost.newTabSpec("raise")// 指定tag
				.setIndicator("育儿")// 指定Tab标签上显示的标题
				.setContent(raiseIntent));// 指定内容

		// 获取发现界面
		Intent findIntent = new Intent(TabbarActivity.this, FindActivity.class);
		tabHost.addTab(tabHost.newTabSpec("find")// 指定tag
				.setIndicator("发现")// 指定Tab标签上显示的标题
				.setContent(findIntent));// 指定内容

		// 获取帐户界面
		Intent meIntent = new Intent(TabbarActivity.this, MeActivity.class);
		tabHost.addTab(tabHost.newTabSpec("me")// 指定tag
				.setIndicator("我")// 指定Tab标签上显示的标题
				.setContent(meIntent));// 指定内容

		// RadioButton基础
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);
		DisplayUtil.setRadioGroup(radioGroup);
		DisplayUtil.setTabHost(tabHost);
	}

	private RadioGroup.OnCheckedChangeListener checkedListener = new TabbarTabChangeListener(this);
}
