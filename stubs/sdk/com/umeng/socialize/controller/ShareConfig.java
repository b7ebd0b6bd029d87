// Stand-in for the sharing SDK's config: keeps the platform handlers and the platform order.
package com.umeng.socialize.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.util.Log;

import com.umeng.socialize.bean.g;
import com.umeng.socialize.sso.ShareHandler;

public class ShareConfig {

	/** Every handler added, by i() or a(handler), in order. */
	public static final List<ShareHandler> handlers = new ArrayList<ShareHandler>();

	/** The platforms in the order last set. */
	public final List<g> platforms = new ArrayList<g>();

	public void a(ShareHandler handler) {
		handlers.add(handler);
		Log.d(UMSocialService.TAG, "handler: " + handler);
	}

	public void a(g... order) {
		platforms.clear();
		platforms.addAll(Arrays.asList(order));
		Log.d(UMSocialService.TAG, "platform order: " + platforms);
	}
}
