// Stand-in for the sharing SDK's service: keeps what is set and shows it on openShare; sends nothing.
package com.umeng.socialize.controller;

import java.util.EnumMap;
import java.util.Map;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.media.PlatformContent;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

	static final String TAG = "Share";

	public final String descriptor;
	public final ShareConfig config = new ShareConfig();
	/** Each platform's content. */
	public final Map<g, PlatformContent> contents = new EnumMap<g, PlatformContent>(g.class);
	public String text;
	public UMediaObject image;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	/** A platform's content, or the image when it has no platform. */
	public void a(UMediaObject media) {
		if (media instanceof PlatformContent) {
			PlatformContent content = (PlatformContent) media;
			contents.put(content.platform, content);
		} else {
			image = media;
		}
		Log.d(TAG, "media: " + media);
	}

	/** The share text. */
	public void a(String shareText) {
		text = shareText;
		Log.d(TAG, "text: " + shareText);
	}

	public ShareConfig c() {
		return config;
	}

	/** Shows the share text and logs each platform in order with its content. */
	public void openShare(Activity activity, boolean flag) {
		Log.d(TAG, "open share (" + flag + "): " + text + ", image: " + image);
		for (g platform : config.platforms) {
			PlatformContent content = contents.get(platform);
			Log.d(TAG, platform + ": " + (content == null ? "no content" : content.title + " " + content.targetUrl));
		}
		Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
	}
}
