/*
 * Loads remote images into ImageViews through a memory cache, then a disk cache, then an HTTP
 * download, with a placeholder shown meanwhile. Every display overload records the view's latest
 * URL and serves a memory hit at once; on a miss it pushes a task onto a shared stack. One
 * background thread pops the newest task, decodes from disk or downloads, and optionally crops to
 * rounded corners or a circle before writing to disk. It caches the result and posts it to the UI
 * thread only if the view still wants that URL. The size, placeholder and crop mode are instance
 * fields, so each display call changes them for every task still pending.
 */
package com.jaltaren.mommyraise.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.cache.DiskCache;
import com.jaltaren.mommyraise.cache.MemoryCache;
import com.jaltaren.mommyraise.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

public class ImageLoader {

	/**
	 * Keyed by URL; a hit here lets display skip the loader thread entirely.
	 */
	private MemoryCache memoryCache = new MemoryCache();
	private DiskCache diskCache;
	/**
	 * Records the last URL asked for on each view, so a finished download is shown only if the
	 * view has not since been reused for another URL. The weak keys let entries go once a view is
	 * collected, and the map is synchronized because the UI thread writes it while the loader
	 * thread reads it.
	 */
	private Map<ImageView, String> viewUrls = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	TaskStack taskStack = new TaskStack();
	LoaderThread loaderThread = new LoaderThread();
	/**
	 * Target edge length for down-sampling in decodeSampled; display overwrites it only with a
	 * positive width, so it never becomes zero.
	 */
	private int maxDimension = 70;// 图片最大边长

	/**
	 * "0" does no shaping, "1" rounds the corners and "2" crops to a circle; it is read when the
	 * download runs, not when the task is queued.
	 */
	private String processMode = "0";// 圆角模式为直角
	int stubResId = R.drawable.stub;

	public ImageLoader(Context context) {
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);// 较低优先级
		diskCache = new DiskCache(context);
	}

	/**
	 * Keeps the current placeholder and crop mode; only the size is updated, and only when the
	 * width is positive.
	 */
	public void display(String url, Activity activity, ImageView imageView,
			int imageViewWidth) {
		if (imageViewWidth > 0)
			this.maxDimension = imageViewWidth;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);// 检查内存中是否有
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			enqueueTask(url, activity, imageView);// 没有则加入线程队列进行下载
			imageView.setImageResource(stubResId);// 加一个在加载过程中的占位图
		}
	}

	public void display(String url, Activity activity, ImageView imageView,
			int imageViewWidth, int stubResId) {
		if (imageViewWidth > 0)
			this.maxDimension = imageViewWidth;
		this.stubResId = stubResId;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);// 检查内存中是否有
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			enqueueTask(url, activity, imageView);// 没有则加入线程队列进行下载
			imageView.setImageResource(stubResId);// 加一个在加载过程中的占位图
		}
	}

	public void display(String url, Activity activity, ImageView imageView,
			int imageViewWidth, String processMode) {
		if (imageViewWidth > 0)
			this.maxDimension = imageViewWidth;
		this.processMode = processMode;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);// 检查内存中是否有
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			enqueueTask(url, activity, imageView);// 没有则加入线程队列进行下载
			imageView.setImageResource(stubResId);// 加一个在加载过程中的占位图
		}
	}
	
	/**
	 * 为图片设置默认图和图形操作
	 * @param url
	 * @param ctx
	 * @param imageView
	 * @param imageViewWidth
	 * @param stubResId
	 * @param processMode
	 */
	public void display(String url, Context ctx, ImageView imageView,
			int imageViewWidth, int stubResId, String processMode) {
		if (imageViewWidth > 0)
			this.maxDimension = imageViewWidth;
		this.stubResId = stubResId;
		this.processMode = processMode;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);// 检查内存中是否有
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			enqueueTask(url, ctx, imageView);// 没有则加入线程队列进行下载
			imageView.setImageResource(stubResId);// 加一个在加载过程中的占位图
		}
	}
	
	/**
	 * 将下载任务加入队列
	 * @param url
	 * @param ctx
	 * @param imageView
	 */
	private void enqueueTask(String url, Context ctx, ImageView imageView) {
		// A view keeps only one pending task, so a recycled view does not download the image it
		// showed before.
		taskStack.removeView(imageView);
		ImageTask task = new ImageTask(url, imageView);
		synchronized (taskStack.stack) {
			// Pushing and notifying under the stack's monitor wakes the loader thread if it is
			// waiting in run.
			taskStack.stack.push(task);
			taskStack.stack.notifyAll();
		}
		// A thread can be started only once, so it is started on the first task; after stop ends
		// it, the state is no longer NEW and it is not started again.
		if (loaderThread.getState() == Thread.State.NEW)
			loaderThread.start();
	}

	public void display(String url, Activity activity, ImageView imageView,
			int imageViewWidth, int stubResId, String processMode) {
		if (imageViewWidth > 0)
			this.maxDimension = imageViewWidth;
		this.stubResId = stubResId;
		this.processMode = processMode;
		viewUrls.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);// 检查内存中是否有
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			enqueueTask(url, activity, imageView);// 没有则加入线程队列进行下载
			imageView.setImageResource(stubResId);// 加一个在加载过程中的占位图
		}
	}

	private void enqueueTask(String url, Activity activity, ImageView imageView) {
		taskStack.removeView(imageView);
		ImageTask task = new ImageTask(url, imageView);
		synchronized (taskStack.stack) {
			taskStack.stack.push(task);
			taskStack.stack.notifyAll();
		}
		if (loaderThread.getState() == Thread.State.NEW)
			loaderThread.start();
	}

	/**
	 * Returns a bitmap from the disk cache if one decodes, otherwise downloads the image, stores
	 * it in the disk cache file and decodes that file. It returns null if both fail.
	 */
	private Bitmap downloadBitmap(String url) {
		File f = diskCache.getFile(url);
		// A missing cache file makes decodeSampled return null, which falls through to the
		// download.
		Bitmap b = decodeSampled(f);// 尝试从磁盘取出
		if (b != null)
			return b;

		try {
			Bitmap bitmap = null;
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl
					.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream is = conn.getInputStream();
			// 处理下图片
			if ("2".equals(processMode)) {// 圆形
				byte[] bytes = IoUtils.readBytes(is);
				bitmap = roundCircle(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				is = new ByteArrayInputStream(baos.toByteArray());
			}
			if ("1".equals(processMode)) {// 圆角
				byte[] bytes = IoUtils.readBytes(is);
				bitmap = roundCorners(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				is = new ByteArrayInputStream(baos.toByteArray());
			}
			OutputStream os = new FileOutputStream(f);
			try {
				IoUtils.copyStream(is, os);
			} finally {
				os.close();
				conn.disconnect();
			}
			// The decode comes from the written file rather than from the shaped bitmap, so the
			// result is down-sampled to maxDimension like a disk hit.
			b = decodeSampled(f);
		} catch (Exception ex) {
			// A download cut off part way leaves no partial file to be served from disk later.
			f.delete();
			ex.printStackTrace();
		}

		return b;
	}

	/**
	 * Decodes the file scaled down by a power of two so neither edge stays at or above
	 * maxDimension after one more halving. Example with maxDimension 70 and a 300x200 image:
	 * 150x100 is not below 70, so the image becomes 150x100 at scale 2; 75x50 is still not below,
	 * so 75x50 at scale 4; 37 and 25 are below 70, so the decode uses inSampleSize 4.
	 */
	private Bitmap decodeSampled(File f) {
		Bitmap b = null;
		try {
			// 先decode一下图片宽高,不加载bitmap到内存
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Only outWidth and outHeight are filled here, so sizing the image costs no pixel
			// memory.
			opts.inJustDecodeBounds = true;
			FileInputStream stream1 = new FileInputStream(f);
			BitmapFactory.decodeStream(stream1, null, opts);
			// The stream is read to the end by the bounds pass, so a second stream is opened for
			// the real decode.
			stream1.close();
			int width = opts.outWidth;
			int height = opts.outHeight;
			int scale = 1;
			while (true) {
				if (width / 2 < maxDimension && height / 2 < maxDimension) {
					break;
				} else {
					width /= 2;
					height /= 2;
					scale *= 2;
				}
			}
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inSampleSize = scale;
			InputStream stream2 = new FileInputStream(f);
			b = BitmapFactory.decodeStream(stream2, null, ops);
			stream2.close();
		} catch (IOException e) {
		}
		return b;
	}

	public void stop() {
		// Interrupt ends the thread at once if it is waiting, or after its current task when the
		// interrupt flag is checked at the end of the loop.
		loaderThread.interrupt();
	}

	public void clearCache() {
		memoryCache.clear();
		diskCache.clear();
	}

	// 使图片的四个角呈圆角显示
	public static Bitmap roundCorners(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = 10;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 将原图片缩放裁剪为圆形图片
	 *
	 * @param bgPic
	 *            原图
	 * @return 返回圆形图
	 */
	public Bitmap roundCircle(Bitmap bgPic) {
		int orgBgPicWidth = bgPic.getWidth();
		int orgBgPicHeight = bgPic.getHeight();
		int width, height, radius;
		float left, top, right, bottom;
		Rect src, dst;
		if (orgBgPicWidth <= orgBgPicHeight) {
			height = width = orgBgPicWidth;
			radius = orgBgPicWidth / 2;
			left = 0;
			top = 0;
			right = orgBgPicWidth;
			bottom = orgBgPicWidth;

		} else {
			int offSetX = (orgBgPicWidth - orgBgPicHeight) / 2;
			width = height = orgBgPicHeight;
			radius = orgBgPicHeight / 2;
			left = 0 + offSetX;
			top = 0;
			right = orgBgPicWidth - offSetX;
			bottom = orgBgPicHeight;

		}
		// 创建一个空的width*height的图片，准备接下来绘图
		Bitmap targetPic = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetPic);
		Paint paint = new Paint();
		// 创建原图的源区域
		src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		// 创建目标区域
		dst = new Rect(0, 0, width, height);

		RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);// 设置画笔无锯齿
		canvas.drawARGB(0, 0, 0, 0);// 填充整个Canvas

		paint.setColor(0xff424242);

		// 以下两句代码实现了图片的圆形显现
		canvas.drawRoundRect(rectF, radius, radius, paint);// 画一个RectF倒角矩形
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 取两层绘制交集

		canvas.drawBitmap(bgPic, src, dst, paint);// 将原图按目标区域画入
		return targetPic;

	}

	/**
	 * The inner stack serves as both the task container and the monitor that the producers and the
	 * loader thread synchronize on.
	 */
	class TaskStack {
		private Stack<ImageTask> stack = new Stack<ImageTask>();

		public void removeView(ImageView view) {
			int i = 0;
			// The index advances only when nothing is removed, because remove shifts later tasks
			// down. The loader thread pops under the same lock.
			synchronized (stack) {
				while (i < stack.size()) {
					if (i < stack.size() && stack.get(i).view == view) {
						stack.remove(i);
					} else {
						i++;
					}
				}
			}
		}
	}

	/**
	 * ImageView 内容任务
	 *
	 */
	private class ImageTask {
		public String url;
		public ImageView view;

		public ImageTask(String u, ImageView i) {
			url = u;
			view = i;
		}
	}

	class LoaderThread extends Thread {
		@Override
		public void run() {
			try {
				while (true) {
					// The size is checked, and the task popped, under the lock that enqueueTask
					// pushes and notifies under and removeView removes under.
					ImageTask task = null;
					synchronized (taskStack.stack) {
						if (taskStack.stack.size() == 0) {
							taskStack.stack.wait();
						}
						if (taskStack.stack.size() != 0) {
							// Pop takes the most recently queued task first, so the views
							// requested last load before older ones.
							task = taskStack.stack.pop();// 取出队列中最后的项进行下载
						}
					}
					if (task != null) {
						Bitmap bmp = downloadBitmap(task.url);
						memoryCache.put(task.url, bmp);// 下载完成加入内存
						String latestUrl = viewUrls.get(task.view);
						// A view reused for another URL since this task was queued is not updated,
						// but the bitmap is still cached under its own URL.
						if (latestUrl != null && latestUrl.equals(task.url)) {// 为了让下载完的图片对号入座
							BitmapDisplayer bd = new BitmapDisplayer(bmp,
									task.view);
							// The view's context must be an Activity here, even for tasks queued
							// through the Context overload, or this cast throws.
							Activity activity = (Activity) task.view.getContext();
							activity.runOnUiThread(bd);
						}
					}
					// Clears the flag while testing it, so an interrupt during a download stops
					// the loop after that task.
					if (Thread.interrupted())
						break;
				}
			} catch (InterruptedException e) {
			}
		}
	}

	/* 下载完成后在主线程显示图片至ImageView */
	// 该runnable对象在ui线程中运行。
	class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		ImageView view;

		public BitmapDisplayer(Bitmap b, ImageView i) {
			bitmap = b;
			view = i;
		}

		@Override
		public void run() {
			// A failed download shows the current placeholder rather than leaving the view
			// unchanged.
			if (bitmap != null)
				view.setImageBitmap(bitmap);
			else
				view.setImageResource(stubResId);
		}
	}

}
