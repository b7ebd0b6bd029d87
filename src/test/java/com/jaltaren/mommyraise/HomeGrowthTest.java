/*
 * Drives the home and growth screens under Robolectric against a local HTTP backend that answers
 * from a folder, reached through the proxy properties Host.serve sets. Each test starts an
 * activity and runs the main looper with Host.waitFor until background loads have posted their
 * adapters. It then forces a fixed 720 by 800 pixel layout so rows, children and visibility can be
 * read. Helpers send a two-event touch, drive the list to its last row, and read which drawable
 * resource a background came from. setUp restarts the sample backend before every test, so a test
 * that serves its own folder replaces that server.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jaltaren.mommyraise.util.DisplayUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix the resources: 360 dp at xhdpi (density 2) is 720 pixels, the same width
 * passed to DisplayUtil and to layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h400dp-xhdpi")
public class HomeGrowthTest {
	/**
	 * A fresh folder per test; nineBannersAndSkippedPartner writes its product JSON here and
	 * serves it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Toast text expected when paging meets an empty page or has stopped; compared verbatim, so it
	 * must match the app's string exactly.
	 */
	static final String END = "亲！我们到底了...";

	@Before
	public void setUp() throws Exception {
		// Both settings are made through static calls before any activity is built in the test.
		DisplayUtil.setNetworkAvailable(true);
		DisplayUtil.setScreenWidth(720);
		// Starts the sample backend on a new port and points http.proxyHost and http.proxyPort at
		// it, so app requests to any http host reach the sample folder.
		Host.serve(Host.SAMPLE);
	}

	@After
	public void tearDown() {
		// Clears Host.backend so the next serve starts a new server; the proxy properties stay
		// set.
		Host.stop();
	}

	/**
	 * Waits for both the product adapter and the banner pager's adapter, since they come from
	 * separate requests that can finish in either order.
	 */
	private static MainActivity home() throws Exception {
		MainActivity a = Host.start(MainActivity.class, new Intent());
		waitFor(() -> a.mainAdapter != null && a.viewPager.getAdapter() != null);
		return layout(a);
	}

	/**
	 * Measures the whole window at exactly 720 by 800 pixels and lays it out at the origin, so
	 * child views, list positions and visibility are current. Call it again after changing
	 * selection or data.
	 */
	private static <T extends android.app.Activity> T layout(T a) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 800);
		return a;
	}

	/**
	 * Sends only a DOWN at (x0, y0) and an UP at (x1, y1) 50 ms later, with no MOVE between them,
	 * straight to onTouchEvent. The view judges tap, swipe or pull distance from these two points;
	 * for example, 100 to 101 on x is a 1 pixel tap and 100 to 400 is a 300 pixel swipe.
	 */
	private static void touch(View v, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/**
	 * Selecting the last row and laying out again puts the list at its end. The explicit
	 * SCROLL_STATE_IDLE call then fires the scroll listener as if scrolling had stopped there,
	 * which is what starts a next-page load in loadMoreAppendsUntilTheEnd.
	 */
	private static void scrollToEnd(MainActivity a) {
		a.listView.setSelection(a.listView.getCount() - 1);
		layout(a);
		a.listView.onScrollStateChanged(a.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * Resource id the background drawable was created from, so the selected dot can be told from
	 * the others by resource.
	 */
	private static int bg(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static String title(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	// Banners with one dot each, auto-advance moving the dot, a tap opening the banner under the finger, two products a row.
	@Test
	public void homeShowsBannersAndProducts() throws Exception {
		MainActivity a = home();
		// Checks the channel value the statistics service holds once the home screen has started.
		assertEquals("baidu", com.baidu.mobstat.StatService.channel);
		// There are eight dot views and the sample has three banners, so exactly indexes 0 to 2
		// are visible and the rest are GONE.
		for (int i = 0; i < 8; i++) {
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, a.dotImages[i].getVisibility());
		}
		// waitFor keeps idling the looper until the delayed advance moves the pager from item 0 to
		// item 1.
		waitFor(() -> a.viewPager.getCurrentItem() == 1);
		// After the advance, dot 1 uses lunbo_01 and dots 0 and 2 use lunbo_02, so the selected
		// image follows the current item.
		for (int i = 0; i < 3; i++) {
			assertEquals(i == 1 ? R.drawable.lunbo_01 : R.drawable.lunbo_02, bg(a.dotImages[i]));
		}
		// A 300 pixel horizontal drag must not count as a tap, so nothing is started.
		touch(a.viewPager, 100, 50, 400, 50);
		assertNull(shadowOf(a).getNextStartedActivity());
		// A 1 pixel move counts as a tap and opens the banner at the current item, index 1 after
		// the advance, with that banner's link and title.
		touch(a.viewPager, 100, 50, 101, 50);
		Intent web = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(2004, web.getIntExtra("flag", 0));
		assertEquals("http://www.babyapp.example/topic/2.html", web.getStringExtra("url"));
		assertEquals("夏季宝宝洗护", web.getStringExtra("titleContent"));
		// Products pair up two per adapter row; row 1 has both cells filled, so ll2_1 is visible.
		assertEquals(2, a.mainAdapter.getCount());
		View row = a.mainAdapter.getView(1, null, a.listView);
		assertEquals("新生儿纯棉连体衣", title(row, R.id.tv1_1));
		assertEquals("婴儿柔湿巾 80抽 5包", title(row, R.id.tv2_1));
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll2_1).getVisibility());
	}

	// Above 8 banners the dot row hides and the banners still show and advance when they load after the
	// first advance tick; cents show; a kept entry whose partner is skipped (qiangpai 1) is a single last row.
	@Test
	public void nineBannersAndSkippedPartner() throws Exception {
		// Nine identical banners, one more than the eight dot views, so the dot container must
		// hide.
		StringBuilder b = new StringBuilder("{\"data\":[");
		for (int i = 0; i < 9; i++) {
			b.append(i > 0 ? "," : "").append("{\"iphoneimg\":\"i\",\"link\":\"l\",\"title\":\"t\"}");
		}
		// Trace: products 1 and 2 fill row 0 and product 3 starts row 1. Product 4 has qiangpai 1
		// and is dropped, so row 1 keeps only product 3. Product 3 is priced 19.99 to check that
		// cents survive.
		StringBuilder p = new StringBuilder("{\"list\":[");
		for (int i = 1; i < 5; i++) {
			p.append(i > 1 ? "," : "").append("{\"num_iid\":\"").append(i).append("\",\"title\":\"p").append(i)
					.append("\",\"pic_url\":\"u\",\"now_price\":\"").append(i == 3 ? "19.99" : "1").append("\",\"origin_price\":\"2\",\"discount\":\"1\",")
					.append("\"start_discount\":\"s\",\"is_onsale\":\"1\",\"total_love_number\":\"1\",\"qiangpai\":\"")
					.append(i == 4 ? 1 : 0).append("\"}");
		}
		// The banner bytes are built up front because the handler runs on the server thread and
		// needs their fixed length for sendResponseHeaders.
		byte[] banners = b.append("]}").toString().getBytes("UTF-8");
		// Written at the path the product request uses, so the folder backend answers that request
		// with this JSON.
		write("sx/backend/jiekou/muying_taobao/muying_index_json.php", p.append("]}"));
		// Serving the temporary folder replaces the sample server started in setUp; the banner
		// context below is added to this new server.
		Host.serve(tmp.getRoot());
		// The 2.5 s sleep delays the banner reply, so the pager has no banners yet when the first
		// advance fires.
		Host.backend.createContext("/yunying/zhuanti.php", x -> {
			try {
				Thread.sleep(2500);
			} catch (InterruptedException e) {
			}
			x.sendResponseHeaders(200, banners.length);
			x.getResponseBody().write(banners);
			x.close();
		});
		MainActivity a = Host.start(MainActivity.class, new Intent());
		// The dot container hides only after the delayed banner reply arrives, so this wait also
		// outlasts the sleep.
		waitFor(() -> a.mainAdapter != null && a.dotContainer.getVisibility() == View.GONE);
		assertEquals(9, a.bannerCount);
		assertEquals(9, a.viewPager.getAdapter().getCount());
		waitFor(() -> a.viewPager.getCurrentItem() == 1);
		assertEquals(2, a.mainAdapter.getCount());
		View row = a.mainAdapter.getView(1, null, a.listView);
		assertEquals("p3", title(row, R.id.tv1_1));
		// Prices get the ￥ prefix and keep both decimals as given.
		assertEquals("￥19.99", title(row, R.id.tv1_2));
		assertEquals(View.GONE, row.findViewById(R.id.ll2_1).getVisibility());
	}

	/**
	 * Writes body to a file at the given path under the temporary folder, creating parent folders
	 * first; Files.writeString encodes as UTF-8.
	 */
	private void write(String path, CharSequence body) throws Exception {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), body);
	}

	// A pull past 60 dp at the top refreshes page 1 once until the refresh completes; short pulls do nothing.
	@Test
	public void pullToRefresh() throws Exception {
		MainActivity a = home();
		// A refresh is detected by the activity installing a new adapter, so the current one is
		// kept for comparison.
		Object old = a.mainAdapter;
		// Page 3 makes a reset to 1 visible as the sign that a refresh has started.
		a.page = 3;
		// A 100 pixel pull is 50 dp at xhdpi, under the 60 dp threshold, so page stays 3.
		touch(a.listView, 300, 100, 300, 200);
		assertEquals(3, a.page);
		// 200 pixels is 100 dp, past the threshold: page resets to 1 at once, before the reply
		// arrives.
		touch(a.listView, 300, 100, 300, 300);
		assertEquals(1, a.page);
		waitFor(() -> a.mainAdapter != old);
		a.page = 3;
		// Right after the adapter swap the activity still treats the refresh as running, so this
		// pull is ignored. The loop below retries the pull on each looper pass until one is
		// accepted.
		touch(a.listView, 300, 100, 300, 300);
		assertEquals(3, a.page);
		waitFor(() -> {
			touch(a.listView, 300, 100, 300, 300);
			return a.page == 1;
		});
	}

	// Load more appends the next page (odd last row half hidden), an empty page ends, a 404 page stops paging.
	@Test
	public void loadMoreAppendsUntilTheEnd() throws Exception {
		MainActivity a = home();
		scrollToEnd(a);
		// A second idle callback while page 2 is loading must not start another load: page ends at
		// 2, not 3.
		a.listView.onScrollStateChanged(a.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Page 2 of the sample adds two rows, making four.
		waitFor(() -> a.mainAdapter.getCount() == 4);
		assertEquals(2, a.page);
		View row = a.mainAdapter.getView(3, null, a.listView);
		assertEquals("婴儿恒温暖奶器", title(row, R.id.tv1_1));
		assertEquals(View.GONE, row.findViewById(R.id.ll2_1).getVisibility());
		// Page 3 of the sample is empty: the footer hides, the end toast shows, page stays 3 and
		// no rows are added.
		scrollToEnd(a);
		waitFor(() -> a.footerView.getVisibility() == View.GONE && END.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, a.page);
		assertEquals(View.GONE, a.loadingLayout.getVisibility());
		assertEquals(4, a.mainAdapter.getCount());
		// The next request finds nothing in the sample folder; on that failure page drops to 0,
		// which stops paging.
		scrollToEnd(a);
		waitFor(() -> a.page == 0);
		// Clears earlier toasts so the check below sees only a toast from this scroll; with page 0
		// the end toast shows and page stays 0.
		ShadowToast.reset();
		scrollToEnd(a);
		waitFor(() -> ShadowToast.showedToast(END));
		assertEquals(0, a.page);
	}

	// The top button shows once the first row has left and scrolls back to row 0.
	@Test
	public void scrollToTop() throws Exception {
		MainActivity a = home();
		View top = a.findViewById(R.id.top);
		assertEquals(View.GONE, top.getVisibility());
		// Selecting row 2 and laying out moves row 0 off screen, which makes the top button
		// visible.
		a.listView.setSelection(2);
		layout(a);
		assertEquals(View.VISIBLE, top.getVisibility());
		top.performClick();
		layout(a);
		assertEquals(0, a.listView.getFirstVisiblePosition());
		assertEquals(View.GONE, top.getVisibility());
	}

	// The six category buttons open the growth page with flags 0..5.
	@Test
	public void categoryButtonsOpenGrowth() throws Exception {
		MainActivity a = home();
		int[] ids = {R.id.cat_1, R.id.cat_2, R.id.cat_3, R.id.cat_4, R.id.cat_5, R.id.cat_6};
		// Each click records one started intent and getNextStartedActivity consumes it, so each
		// pass reads the intent of its own click.
		for (int i = 0; i < 6; i++) {
			a.findViewById(ids[i]).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(GrowthActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(i, next.getIntExtra("flag", -1));
		}
	}

	// Back toasts first and exits on a second press within 2 s.
	@Test
	public void backTwiceExits() throws Exception {
		MainActivity a = home();
		// The same DOWN event is sent twice back to back with no looper idling in between, so the
		// second press lands inside the 2 s window.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(back);
		assertTrue(a.isFinishing());
	}

	// Growth: the flag's group title, its tabs with the first selected, that tag's products; a tab tap, refresh and back.
	@Test
	public void growthPage() throws Exception {
		// Flag 2 selects the third age group, matching the flags 0 to 5 the category buttons send.
		GrowthActivity g = Host.start(GrowthActivity.class, new Intent().putExtra("flag", 2));
		// The tab grid and the products load separately; wait for both before laying out.
		waitFor(() -> g.productAdapter != null && g.adapter != null);
		layout(g);
		assertEquals("6-12个月", g.titleText.getText().toString());
		// Four tabs for this group; selected is 1 on the first item and 0 on the others.
		assertEquals(4, g.adapter.getCount());
		assertEquals(1, g.items.get(0).getSelected());
		assertEquals("辅食", ((TextView) g.gridView.getChildAt(0).findViewById(R.id.tv)).getText().toString());
		assertTextSizes(g, 17, 13);
		// The product URL carries the selected tab's tag id, 301 for the first tab.
		assertTrue(g.urlWithTag.endsWith("muying_growth.php?tag_id=301"));
		assertEquals("6-12个月辅食 精选1", title(g.productAdapter.getView(0, null, g.listView), R.id.tv1_1));
		Object old = g.productAdapter;
		// Clicking grid child 2 selects tag 303, moves selected from item 0 to item 2, swaps the
		// text sizes and reloads the products.
		g.gridView.performItemClick(g.gridView.getChildAt(2), 2, 2);
		waitFor(() -> g.productAdapter != old);
		layout(g);
		assertEquals(0, g.items.get(0).getSelected());
		assertEquals(1, g.items.get(2).getSelected());
		assertTextSizes(g, 13, 17);
		assertEquals("6-12个月玩具 精选1", title(g.productAdapter.getView(0, null, g.listView), R.id.tv1_1));
		Object shown = g.productAdapter;
		// A pull from y 10 to 300, 290 pixels or 145 dp, refreshes the products for the tab still
		// selected, tag 303.
		touch(g.listView, 300, 10, 300, 300);
		waitFor(() -> g.productAdapter != shown);
		assertTrue(g.urlWithTag.endsWith("tag_id=303"));
		g.findViewById(R.id.back).performClick();
		assertTrue(g.isFinishing());
	}

	/**
	 * Sizes are compared in pixels: sp times scaledDensity, 2.0 at xhdpi with the default font
	 * scale, so 17 sp is 34 px, within 0.1.
	 */
	private static void assertTextSizes(GrowthActivity g, int first, int third) {
		float d = g.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(first * d, ((TextView) g.gridView.getChildAt(0).findViewById(R.id.tv)).getTextSize(), 0.1);
		assertEquals(third * d, ((TextView) g.gridView.getChildAt(2).findViewById(R.id.tv)).getTextSize(), 0.1);
	}
}
