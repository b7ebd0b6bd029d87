// Stand-in for the push SDK's entry point: logs each call; registers with no server.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	private static final String TAG = "Push";

	public static void setDebugMode(boolean debug) {
		Log.d(TAG, "debug: " + debug);
	}

	public static void init(Context context) {
		Log.d(TAG, "init for " + context.getPackageName());
	}
}
