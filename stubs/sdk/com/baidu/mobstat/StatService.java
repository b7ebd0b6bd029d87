// Stand-in for the statistics SDK's service: logs each call and keeps the channel; sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

	private static final String TAG = "StatService";

	/** The channel last set. */
	public static String channel;

	public static void setAppChannel(Context context, String appChannel, boolean save) {
		channel = appChannel;
		Log.d(TAG, "channel: " + appChannel + ", save: " + save);
	}

	public static void setOn(Context context, int flags) {
		Log.d(TAG, "on: " + flags);
	}

	public static void setDebugOn(boolean debug) {
		Log.d(TAG, "debug: " + debug);
	}
}
