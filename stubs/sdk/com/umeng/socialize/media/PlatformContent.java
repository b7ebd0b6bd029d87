// Stand-in for the sharing SDK's per-platform content: keeps text, title, target URL and image.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.g;

public class PlatformContent implements UMediaObject {

	public final g platform;
	public String text;
	public String title;
	public String targetUrl;
	public UMImage image;

	protected PlatformContent(g platform) {
		this.platform = platform;
	}

	public void d(String text) {
		this.text = text;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void a(UMImage image) {
		this.image = image;
	}

	@Override
	public String toString() {
		return platform + " content " + title + " " + targetUrl;
	}
}
