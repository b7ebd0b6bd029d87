// Stand-in for the sharing SDK's platform handler: keeps its app id and key; i() adds it to the handler list.
package com.umeng.socialize.sso;

import android.util.Log;

import com.umeng.socialize.controller.ShareConfig;

public class ShareHandler {

	public final String appId;
	public final String key;

	protected ShareHandler() {
		this(null, null);
	}

	protected ShareHandler(String appId, String key) {
		this.appId = appId;
		this.key = key;
	}

	public void i() {
		ShareConfig.handlers.add(this);
		Log.d("Share", "handler: " + this);
	}

	@Override
	public String toString() {
		return getClass().getName() + (appId == null ? "" : " " + appId);
	}
}
