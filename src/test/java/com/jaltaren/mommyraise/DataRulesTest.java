/*
 * Robolectric tests that pin down the data layer's rules. These cover the offline data cache, the
 * preference store, how loaders pair JSON items into rows and groups, and IoUtils merging and
 * reading. They also cover the shared rapid-click timestamp, the fling that finishes an activity,
 * and the image loader's memory, disk and network order with its rounding modes. Config expiry and
 * the status bar height close the list. Each test serves a fresh temporary folder through Host,
 * writes responses into it with put and requests them under H. The network flag is set back on
 * after every test because it is set through a static DisplayUtil call.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jaltaren.mommyraise.cache.DataCacheCleaner;
import com.jaltaren.mommyraise.cache.DiskCache;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.data.ImageLoader;
import com.jaltaren.mommyraise.data.StreamSource;
import com.jaltaren.mommyraise.gesture.FlingFinishListener;
import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.PagedResult;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.storage.PrefStore;
import com.jaltaren.mommyraise.util.ConfigValidator;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.IoUtils;
import com.jaltaren.mommyraise.util.RequestHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	static final String H = "http://api.test/";
	static final int RED = Color.RED;
	Context ctx;
	/**
	 * JUnit makes a new instance for each test, so each test has its own loader.
	 */
	DataLoader loader = new DataLoader();

	@Before public void up() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		DisplayUtil.setNetworkAvailable(true);
		Host.serve(tmp.getRoot());
	}

	@After public void down() {
		Host.stop();
		DisplayUtil.setNetworkAvailable(true);
	}

	/**
	 * Writes body under the served folder and returns the file; a String is written as UTF-8, a
	 * byte array as is, and any other type throws ClassCastException.
	 */
	File put(String path, Object body) throws Exception {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), body instanceof String ? ((String) body).getBytes("UTF-8") : (byte[]) body);
		return f;
	}

	static InputStream in(String s) {
		return new ByteArrayInputStream(s.getBytes());
	}

	static String e(String id, String q) {
		return ("{'id':'I','num_iid':'I','title':'t','img':'i','pic_url':'i','new_price':'1','now_price':'1','price':'2',"
				+ "'origin_price':'2','discount':'5','start_discount':'s','is_onsale':'1','total_love_number':'9','qiangpai':'Q'}")
				.replace("I", id).replace("Q", q);
	}

	/**
	 * A w by 40 PNG whose ten leftmost and ten rightmost columns are edge and the rest mid: for w
	 * 60, columns 0-9 and 50-59 are edge and 10-49 are mid.
	 */
	static byte[] png(int w, int edge, int mid) {
		Bitmap b = Bitmap.createBitmap(w, 40, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++) for (int y = 0; y < 40; y++) b.setPixel(x, y, x < 10 || x >= w - 10 ? edge : mid);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		return o.toByteArray();
	}

	/**
	 * Returns 0 unless the view holds a 40 by 40 bitmap, so waiting for RED at the centre also
	 * waits out the stub; once that has passed, later alpha reads of 0 are real transparent
	 * pixels.
	 */
	static int px(ImageView v, int x, int y) {
		Bitmap b = v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
		return b != null && b.getWidth() == 40 && b.getHeight() == 40 ? b.getPixel(x, y) : 0;
	}

	static int resId(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	// Offline the data cache answers what was fetched online, nothing else; a 404 online throws.
	@Test public void offlineAnswersTheCachedCopy() throws Exception {
		put("b/list", "{\"data\":[{\"iphoneimg\":\"i\",\"link\":\"l\",\"title\":\"Milk\"}]}");
		assertEquals("Milk", loader.loadBanners(ctx, H + "b/list").get(0).getTitle());
		// Online, a 404 surfaces as FileNotFoundException, which openStream lets through.
		assertThrows(FileNotFoundException.class, () -> new StreamSource(ctx).openStream(H + "b/missing"));
		Host.stop();
		DisplayUtil.setNetworkAvailable(false);
		assertEquals("Milk", loader.loadBanners(ctx, H + "b/list").get(0).getTitle());
		// Offline, a url never fetched gives null rather than an exception, and the loader passes
		// that on as null.
		assertNull(new StreamSource(ctx).openStream(H + "b/never"));
		assertNull(loader.loadBanners(ctx, H + "b/never"));
		new DataCacheCleaner(ctx).clear();
		// Once cleared, even the url fetched earlier has no offline answer.
		assertNull(loader.loadBanners(ctx, H + "b/list"));
	}

	@Test public void prefStoreKeepsOneFlagAndTheUserInfo() {
		PrefStore p = new PrefStore();
		assertFalse(p.isHuodongFlagSet("a", ctx));
		p.setHuodongFlag("a", ctx);
		assertTrue(p.isHuodongFlagSet("a", ctx));
		// Setting b drops a, so the store holds one flag name at a time.
		p.setHuodongFlag("b", ctx);
		assertFalse(p.isHuodongFlagSet("a", ctx));
		assertTrue(p.isHuodongFlagSet("b", ctx));
		// Before anything is saved the token is null and the list style is 0.
		assertNull(p.getAccessToken(ctx));
		assertEquals(0, p.getListStyle(ctx));
		p.saveAccessToken("tok", ctx);
		p.saveListStyle(2, ctx);
		assertEquals("tok", p.getAccessToken(ctx));
		assertEquals(2, p.getListStyle(ctx));
	}

	// Pairing into rows, odd single, page info, empty lists as null, category pairs, qiangpai skipping.
	@Test public void loadersPairRowsAndGroups() throws Exception {
		// Three items become two rows, a with b and c alone; page and total page stay strings, and
		// an empty data array gives null rather than an empty result.
		put("p/1", ("{'data':[" + e("a", "0") + "," + e("b", "0") + "," + e("c", "0") + "],'info':{'page':'1','total_page':'3'}}").replace('\'', '"'));
		put("p/0", "{\"data\":[]}");
		PagedResult r = loader.loadPagedItems(H + "p/1", ctx);
		assertEquals("1", r.getPage());
		assertEquals("3", r.getTotalPage());
		List<Product2> rows = r.getItems();
		assertEquals(2, rows.size());
		assertEquals("b", rows.get(0).getSecondId());
		assertTrue(rows.get(0).hasSecond());
		assertEquals("c", rows.get(1).getFirstId());
		assertFalse(rows.get(1).hasSecond());
		assertNull(loader.loadPagedItems(H + "p/0", ctx));

		String cat = "{\"name\":\"nN\",\"vid\":\"N\",\"img\":\"i\"}";
		// Four group arrays are read in pairs: the first pair merges into one group of n1 and n2,
		// and the second pair is empty and becomes a null entry; three arrays leave the last pair
		// short, so parsing throws.
		put("c/4", "[[" + cat.replace("N", "1") + "],[" + cat.replace("N", "2") + "],[],[]]");
		put("c/3", "[[],[]," + "[" + cat + "]]");
		List<List<Category>> groups = loader.loadCategoryGroups(H + "c/4", ctx);
		assertEquals(2, groups.size());
		assertEquals("n2", groups.get(0).get(1).getName());
		assertNull(groups.get(1));
		assertThrows(JSONException.class, () -> loader.loadCategoryGroups(H + "c/3", ctx));

		// Items b and e have qiangpai 1 and are skipped; a, c and d remain and pair as (a, c) and
		// (d).
		put("s/4", ("{'list':[" + e("a", "0") + "," + e("b", "1") + "," + e("c", "0") + "," + e("d", "0") + "," + e("e", "1") + "]}").replace('\'', '"'));
		put("s/0", "{\"list\":[]}");
		rows = loader.loadSaleItemsExcludingRush(H + "s/4", ctx);
		assertEquals(2, rows.size());
		assertEquals("c", rows.get(0).getSecondId());
		assertEquals("d", rows.get(1).getFirstId());
		assertFalse(rows.get(1).hasSecond());
		assertNull(loader.loadSaleItemsExcludingRush(H + "s/0", ctx));
	}

	// The comma goes in only past a 30-char head; short input throws; reads span several buffers.
	@Test public void ioUtilsMergesAndReads() throws Exception {
		String two = "{\"data\":[{\"id\":\"2\"}]}";
		// This first text is 33 characters and merges; the 32-character one below throws
		// JSONException, and an empty first array merges to just the second stream's one item.
		JSONObject m = IoUtils.mergeJsonStreams(in("{\"data\":[{\"id\":\"1111111111111\"}]}"), in(two));
		assertEquals("2", m.getJSONArray("data").getJSONObject(1).getString("id"));
		assertEquals(1, IoUtils.mergeJsonStreams(in("{\"data\":[]}"), in(two)).getJSONArray("data").length());
		assertThrows(JSONException.class, () -> IoUtils.mergeJsonStreams(in("{\"data\":[{\"id\":\"111111111111\"}]}"), in(two)));
		// Texts too short for the substrings taken, a bare { first or {} second, throw
		// StringIndexOutOfBoundsException.
		assertThrows(StringIndexOutOfBoundsException.class, () -> IoUtils.mergeJsonStreams(in("{"), in(two)));
		assertThrows(StringIndexOutOfBoundsException.class, () -> IoUtils.mergeJsonStreams(in(two), in("{}")));
		String big = "0123456789".repeat(300);
		assertEquals(big, IoUtils.readString(in(big)));
		assertEquals(big, IoUtils.readJsonObject(in("{\"k\":\"" + big + "\"}")).getString("k"));
	}

	@Test public void rapidClickSharesOneTimestamp() throws Exception {
		// The wait puts any click from an earlier test outside the window, so the first check is
		// false and records the time.
		Thread.sleep(400);
		assertFalse(new RequestHelper().isRapidClick());
		Thread.sleep(5);
		RequestHelper h = new RequestHelper();
		// A new instance sees the time the previous instance recorded, so the timestamp is shared
		// across instances.
		assertTrue(h.isRapidClick());
		Thread.sleep(400);
		// 400 ms falls inside a 1000 ms window but outside the default one.
		assertTrue(h.isRapidClickWithin(1000));
		assertFalse(h.isRapidClick());
		Thread.sleep(5);
		// 5 ms later, a 1 ms window has already passed.
		assertFalse(h.isRapidClickWithin(1));
	}

	@Test public void flingRightFastFinishes() {
		AboutActivity a = Host.start(AboutActivity.class, null);
		FlingFinishListener f = new FlingFinishListener(a);
		// A rightward X velocity of exactly 600 and any leftward one are ignored; 601 finishes the
		// activity.
		f.onFling(null, null, 600f, 0f);
		f.onFling(null, null, -5000f, 0f);
		assertFalse(a.isFinishing());
		f.onFling(null, null, 601f, 0f);
		assertTrue(a.isFinishing());
	}

	// Memory first (synchronous), then the disk file with the backend's copy gone, a failed or cut-off fetch shows the stub
	// and keeps no file.
	@Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageLoaderTriesMemoryThenDiskThenNetwork() throws Exception {
		AboutActivity a = Host.start(AboutActivity.class, null);
		File pic = put("i/p.png", png(40, RED, RED));
		String url = H + "i/p.png";
		ImageLoader one = new ImageLoader(a), two = new ImageLoader(a);
		ImageView v = new ImageView(a), w = new ImageView(a), x = new ImageView(a);
		// The stub appears at once while the fetch runs in the background.
		one.display(url, a, v, 40);
		assertEquals(R.drawable.stub, resId(v));
		waitFor(() -> px(v, 20, 20) == RED);
		pic.delete();
		// With the served file deleted, w turns red at once, read from the first loader's memory.
		one.display(url, a, w, 40);
		assertEquals(RED, px(w, 20, 20));
		assertTrue(new DiskCache(a).getFile(url).exists());
		// A second loader starts with an empty memory, so red for x can only come from the disk
		// file.
		two.display(url, a, x, 40);
		waitFor(() -> px(x, 20, 20) == RED);
		two.display(H + "i/none.png", a, v, 40);
		// Clearing the drawable first means the waitFor sees the stub the failed fetch sets, not
		// the one set at the start.
		v.setImageDrawable(null);
		waitFor(() -> v.getDrawable() != null);
		assertEquals(R.drawable.stub, resId(v));
		byte[] whole = png(40, RED, RED);
		// Status 200 with length 0 makes the HTTP server send a chunked body of no set length;
		// half the PNG is written before the connection drops.
		Host.backend.createContext("/i/cut.png", t -> {
			t.sendResponseHeaders(200, 0);
			t.getResponseBody().write(whole, 0, whole.length / 2);
			t.getResponseBody().flush();
			throw new IOException("connection dropped");
		});
		two.display(H + "i/cut.png", a, v, 40);
		v.setImageDrawable(null);
		waitFor(() -> v.getDrawable() != null);
		assertEquals(R.drawable.stub, resId(v));
		assertFalse(new DiskCache(a).getFile(H + "i/cut.png").exists());
		// clearCache removes the disk file as well; with the backend copy also gone, w shows only
		// the stub.
		one.clearCache();
		assertFalse(new DiskCache(a).getFile(url).exists());
		one.display(url, a, w, 40);
		assertEquals(R.drawable.stub, resId(w));
		one.stop();
		two.stop();
	}

	// Mode 1 clears only the corners; mode 2 crops the centre square of a wide picture into a circle.
	@Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageLoaderRoundsCornersAndCropsACircle() throws Exception {
		AboutActivity a = Host.start(AboutActivity.class, null);
		put("i/r.png", png(40, RED, RED));
		put("i/c.png", png(60, Color.GREEN, RED));
		ImageLoader l = new ImageLoader(a);
		ImageView v = new ImageView(a), w = new ImageView(a);
		// Mode 1 on the all-red square makes the corner pixel transparent while a pixel one column
		// in and ten rows down stays red, so only corners are cut.
		l.display(H + "i/r.png", a, v, 40, "1");
		waitFor(() -> px(v, 20, 20) == RED);
		assertEquals(0, Color.alpha(px(v, 0, 0)));
		assertEquals(RED, px(v, 1, 10));
		// Mode 2 on the 60 by 40 picture keeps the red centre square, columns 10-49, so every
		// visible pixel is red; points near the square's corners are transparent and points near
		// the middles of its sides are red.
		l.display(H + "i/c.png", a, w, 40, "2");
		waitFor(() -> px(w, 20, 20) == RED);
		assertEquals(0, Color.alpha(px(w, 1, 10)));
		assertEquals(0, Color.alpha(px(w, 39, 39)));
		assertEquals(RED, px(w, 3, 20));
		assertEquals(RED, px(w, 36, 20));
		l.stop();
	}

	@Test public void configExpiresOnlyBeforeToday() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis(), day = 86400000L;
		// Yesterday is expired; today and tomorrow are not, because both dates are compared at day
		// precision.
		assertTrue(ConfigValidator.isExpired(ctx, f.format(new Date(now - day))));
		assertFalse(ConfigValidator.isExpired(ctx, f.format(new Date(now))));
		assertFalse(ConfigValidator.isExpired(ctx, f.format(new Date(now + day))));
		// An unparsable date counts as not expired.
		assertFalse(ConfigValidator.isExpired(ctx, "soon"));
	}

	@Test public void statusBarHeightIsTheSystemDimen() {
		Resources r = Resources.getSystem();
		int h = DisplayUtil.getStatusBarHeight();
		assertTrue(h >= 0);
		// The helper must match the framework's status_bar_height dimension.
		assertEquals(r.getDimensionPixelSize(r.getIdentifier("status_bar_height", "dimen", "android")), h);
	}
}
