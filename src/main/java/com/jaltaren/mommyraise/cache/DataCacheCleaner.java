package com.jaltaren.mommyraise.cache;

import android.content.Context;

/**
 * The data cache: the copies of fetched JSON and text that StreamSource answers offline.
 */
public class DataCacheCleaner extends DiskCache {
	public static final String DATA_FOLDER = "data";

	public DataCacheCleaner(Context context) {
		super(context, DATA_FOLDER);
	}
}
