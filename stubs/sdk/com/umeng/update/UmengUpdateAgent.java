// Stand-in for the update SDK's agent: logs each call; checks for no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static final String TAG = "UpdateAgent";

	public static void c(boolean flag) {
		Log.d(TAG, "c(" + flag + ")");
	}

	/** Update check: there is no server, so no update is ever found. */
	public static void c(Context context) {
		Log.d(TAG, "update check for " + context.getPackageName() + ": no update");
	}

	public static void b(boolean flag) {
		Log.d(TAG, "b(" + flag + ")");
	}
}
