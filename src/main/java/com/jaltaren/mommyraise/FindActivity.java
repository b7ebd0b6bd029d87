/*
 * Hosts a WebView that loads AppUrls.QQ_GROUP_URL with JavaScript on and with navigation handled
 * by FindWebViewClient; Back returns to the main tab.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

public class FindActivity extends Activity{

	private WebView webView;
	ProgressBar progressBar = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webview);
		// The client is set before loadUrl, so the first load already goes through
		// FindWebViewClient.
		setupWebView();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		webView.loadUrl(AppUrls.QQ_GROUP_URL);
		// loadUrl returns without waiting for the page, so the progress bar is hidden right away,
		// not when loading ends.
		progressBar.setVisibility(View.GONE);
		webView.clearHistory();
	}
	private void setupWebView(){
		webView.setWebViewClient(new FindWebViewClient(this));
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and switches to the "main" tab, so it never finishes this activity;
		// other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			DisplayUtil.getRadioGroup().check(R.id.radio_main);
			DisplayUtil.getTabHost().setCurrentTabByTag("main");
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
	/**
	 * Resume and pause pass the same label and this activity to f, in opposite order.
	 */
	public void onResume(){
		super.onResume();
		f.a("Tab_微社区");
		f.b(this);
	}
	public void onPause(){
		super.onPause();
		f.b("Tab_微社区");
		f.a(this);
	}
}
