/*
 * Reads the app's distribution channel from the meta-data in its own manifest.
 */
package com.jaltaren.mommyraise.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

	/**
	 * The distribution channel named by the manifest's app_channel meta-data.
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData.getString("app_channel");
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup yields null, so every caller must accept a null channel.
			return null;
		}
	}
}
