package com.jaltaren.mommyraise.cache;

import android.content.Context;

import java.io.File;

/**
 * Files in a folder of the app's cache directory, one per URL, named by the URL's hash.
 */
public class DiskCache {
	private File folder;

	public DiskCache(Context context) {
		this(context, "images");
	}

	public DiskCache(Context context, String name) {
		folder = new File(context.getCacheDir(), name);
		folder.mkdirs();
	}

	public File getFile(String url) {
		return new File(folder, String.valueOf(url.hashCode()));
	}

	public void clear() {
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			file.delete();
		}
	}
}
