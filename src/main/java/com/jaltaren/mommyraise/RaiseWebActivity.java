/*
 * Displays one web page whose title and address arrive as the titleContent and url extras, set by
 * RaiseActivity.openItem. onCreate binds the views, reads the extras, loads the page with
 * JavaScript enabled, then attaches the back button listener. loadPage reads fields that the two
 * earlier steps fill, so the order matters.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.myview.MyWebView;
import com.umeng.a.f;

public class RaiseWebActivity extends Activity {

	private ImageView backButton = null;
	private TextView titleView = null;
	private MyWebView webView = null;
	
	RelativeLayout progressLayout = null;
	
	private String pageTitle = null;
	private String pageUrl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_raise_web);

		//绑定控件
		bindViews();
		//读取intent传递的信息
		readIntentExtras();
		//加载页面
		loadPage();
		//绑定监听
		bindClickListeners();
	}
	
	private void loadPage(){
		titleView.setText(pageTitle);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.loadUrl(pageUrl);
		webView.clearHistory();
		
		//启动定时器更新用户界面
		hideLoadingWithDelay(1500);
		
	}
	
	/**
	 * 启动定时器更新用户界面,待加载完页面
	 * @param milliseconds 延迟毫秒数
	 */
	private void hideLoadingWithDelay(int milliseconds){
		// The Handler is created on the main thread, so the runnable runs there after the fixed
		// delay (1500 ms from loadPage), whether or not the page has finished loading.
		Handler handler = new Handler();
		handler.postDelayed(new RaiseWebHideLoadingRunnable(this), milliseconds);
	}
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		
		pageTitle = intent.getStringExtra("titleContent");
		pageUrl = intent.getStringExtra("url");
	}

	private void bindViews() {
		backButton = (ImageView)this.findViewById(R.id.back);
		titleView = (TextView)this.findViewById(R.id.title);
		webView= (MyWebView)this.findViewById(R.id.webView);
		
		progressLayout = (RelativeLayout)this.findViewById(R.id.relativeLayoutPB);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(new RaiseWebFinishClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		//友盟统计:启动页面统计
		f.a("育儿经_子类网页");
		f.b(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		//友盟统计:结束页面统计
		f.b("育儿经_子类网页");
		f.a(this);
	}
	

}
