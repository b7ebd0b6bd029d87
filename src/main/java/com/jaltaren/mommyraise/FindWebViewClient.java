/*
 * Controls navigation in a FindActivity web view. The activity's progress bar is shown when a page
 * starts loading and hidden when it finishes. An http or https link loads in the same view, unless
 * its text contains "tel:", in which case nothing loads. Any other scheme is sent to the system as
 * an ACTION_VIEW intent, and the activity then closes.
 */
package com.jaltaren.mommyraise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FindWebViewClient extends WebViewClient {
	
	final FindActivity activity; 
	
	FindWebViewClient(FindActivity act) { activity = act; }
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		
		if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            if(!(url.indexOf("tel:") >= 0))// 链接中不含tel:时才在当前WebView中加载
            {
            	view.loadUrl(url);                   
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            
            // If no app can handle the intent, startActivity throws and the exception is
            // swallowed, so finish() is skipped and the page stays open.
            try {
            	activity.startActivity(intent);
                activity.finish();
			} catch (Exception e) { }
        }		
		// Returning true means the WebView never follows a link by itself; only the explicit
		// loadUrl call or the intent takes effect.
		return true;
	}
}
