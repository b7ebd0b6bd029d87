// Stand-in for one of the sharing SDK's QQ platform handlers: keeps the app id and key.
package com.umeng.socialize.sso;

import android.app.Activity;

public class r extends ShareHandler {

	public r(Activity activity, String appId, String appKey) {
		super(appId, appKey);
	}
}
