/*
 * Clears the app's caches on click: a toast announces the start, DiskCache and then
 * DataCacheCleaner are each cleared, and a second toast confirms.
 */
package com.jaltaren.mommyraise;

import android.view.View;
import android.widget.Toast;

import com.jaltaren.mommyraise.cache.DataCacheCleaner;
import com.jaltaren.mommyraise.cache.DiskCache;

class SetClearCacheClickListener implements View.OnClickListener {

	final SetActivity activity;

	SetClearCacheClickListener(final SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "正在清除缓存……", Toast.LENGTH_SHORT).show();
		DiskCache diskCache = new DiskCache(activity);
		// Both clears run synchronously inside the click callback, so the second toast is queued
		// only after both return.
		diskCache.clear();
		DataCacheCleaner cleaner = new DataCacheCleaner(activity);
		cleaner.clear();
		Toast.makeText(activity, "缓存已清除！", Toast.LENGTH_SHORT).show();
	}

}
