// Stand-in for the sharing SDK's WeChat platform handler: keeps the app id and secret and whether it is for the circle.
package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.sso.ShareHandler;

public class a_2 extends ShareHandler {

	public boolean toCircle;

	public a_2(Context context, String appId, String appSecret) {
		super(appId, appSecret);
	}

	public void d(boolean toCircle) {
		this.toCircle = toCircle;
	}

	@Override
	public String toString() {
		return super.toString() + (toCircle ? " (circle)" : "");
	}
}
