// Stand-in for the analytics SDK's page and event reporter: logs each call and keeps the events; sends nothing.
package com.umeng.a;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.Log;

public class f {

	private static final String TAG = "Analytics";

	/** Every event reported, as "id" or "id:label", in order. */
	public static final List<String> events = new ArrayList<String>();

	/** Page start. */
	public static void a(String page) {
		Log.d(TAG, "page start: " + page);
	}

	/** Page end. */
	public static void b(String page) {
		Log.d(TAG, "page end: " + page);
	}

	/** Activity resumed. */
	public static void b(Context context) {
		Log.d(TAG, "resume: " + context.getClass().getSimpleName());
	}

	/** Activity paused. */
	public static void a(Context context) {
		Log.d(TAG, "pause: " + context.getClass().getSimpleName());
	}

	/** An event. */
	public static void b(Context context, String eventId) {
		events.add(eventId);
		Log.d(TAG, "event: " + eventId);
	}

	/** An event with a label. */
	public static void b(Context context, String eventId, String label) {
		events.add(eventId + ":" + label);
		Log.d(TAG, "event: " + eventId + ", label: " + label);
	}

	public static void d(boolean flag) {
		Log.d(TAG, "d(" + flag + ")");
	}
}
