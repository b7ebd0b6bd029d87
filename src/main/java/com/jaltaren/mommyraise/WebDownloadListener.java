package com.jaltaren.mommyraise;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to the system's viewer instead of loading it in the page.
 */
class WebDownloadListener implements DownloadListener {

	final WebActivity activity;

	WebDownloadListener(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
