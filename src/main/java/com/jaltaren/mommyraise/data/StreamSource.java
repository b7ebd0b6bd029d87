package com.jaltaren.mommyraise.data;

import android.content.Context;

import com.jaltaren.mommyraise.cache.DataCacheCleaner;
import com.jaltaren.mommyraise.cache.DiskCache;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the body of a URL. While the network flag is on it is fetched and a copy is kept in the
 * data cache; otherwise the cached copy is answered, or null when there is none.
 */
public class StreamSource {
	private DiskCache cache;

	public StreamSource(Context context) {
		cache = new DiskCache(context, DataCacheCleaner.DATA_FOLDER);
	}

	public InputStream openStream(String url) throws Exception {
		File file = cache.getFile(url);
		if (DisplayUtil.isNetworkAvailable()) {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			byte[] body = IoUtils.readBytes(conn.getInputStream());
			OutputStream os = new FileOutputStream(file);
			os.write(body);
			os.close();
			return new ByteArrayInputStream(body);
		}
		return file.exists() ? new FileInputStream(file) : null;
	}
}
