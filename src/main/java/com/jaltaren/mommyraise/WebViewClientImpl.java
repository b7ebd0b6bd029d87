/*
 * Drives the page's progress bar and link handling: the bar shows when a page starts and hides
 * when it finishes, and injectScript then runs as a javascript: URL.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

	final WebActivity activity;

	WebViewClientImpl(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
		activity.webView.loadUrl("javascript:" + activity.injectScript);
	}

	@Override
	public void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		Uri uri = Uri.parse(url);
		// Schemes other than http and https go to the system with ACTION_VIEW and the activity
		// finishes; if starting it throws, the exception is swallowed and the page stays.
		if ((!uri.getScheme().equals("http"))
				&& (!uri.getScheme().equals("https"))) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					uri);
			try {
				activity.startActivity(intent);
				activity.finish();
			} catch (Exception e) {
			}
		} else if (url.indexOf("tel:") < 0) {
			// http(s) links load in this same view unless the URL contains "tel:", and returning
			// true keeps WebView from loading any URL by itself.
			view.loadUrl(url);
		}

		return true;
	}

}
