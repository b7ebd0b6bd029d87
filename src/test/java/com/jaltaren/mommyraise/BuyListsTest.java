/*
 * Robolectric tests for the buy tab, the 20-yuan shop and the two topic screens. They cover the
 * category grids, the pinned strip and top button, pull to refresh, header links, the back key,
 * failure toasts and the end-of-list toast. List rows and scroll positions exist only after
 * layout, so layout runs a full measure and layout pass after each scroll or tap whose effect is
 * read back. A non-null adapter field marks a finished load; tests null it and wait for it to
 * return to see a reload.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.next;
import static com.jaltaren.mommyraise.Host.start;
import static com.jaltaren.mommyraise.Host.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyListsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Shown once the last row becomes visible.
	 */
	static final String END = "没有更多数据了……";

	@Before
	public void setUp() throws Exception {
		DisplayUtil.setNetworkAvailable(true);
		DisplayUtil.setScreenWidth(720);
		Host.serve(Host.SAMPLE);
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	/**
	 * Measures the decor view at exactly the display width and height and lays it out, so the
	 * ListView creates its child rows and pending selections take effect; returns the activity for
	 * chaining.
	 */
	private static <T extends Activity> T layout(T a) {
		View root = a.getWindow().getDecorView();
		int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		return a;
	}

	/**
	 * productAdapter is set once the first list has loaded, so the wait comes before the layout
	 * that needs rows.
	 */
	private static BuyActivity buy(Intent intent) throws Exception {
		BuyActivity b = start(BuyActivity.class, intent);
		waitFor(() -> b.productAdapter != null);
		return layout(b);
	}

	/**
	 * A negative y puts row pos that many pixels above the list top; for example scroll(b, 0,
	 * -305) moves the header row 305 px up.
	 */
	private static void scroll(BuyActivity b, int pos, int y) {
		b.listView.setSelectionFromTop(pos, y);
		layout(b).findViewById(R.id.top_page).requestLayout(); // as the next frame does for a view shown during layout
		layout(b);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * The category grid has 11 cells; cell i must show buy_cat_i, with the selected cell showing
	 * the _s variant, checked by the resource the drawable came from.
	 */
	private static void pictures(GridView grid, int selected) {
		assertEquals(11, grid.getChildCount());
		for (int i = 0; i < 11; i++) {
			String name = "buy_cat_" + i + (i == selected ? "_s" : "");
			ImageView iv = grid.getChildAt(i).findViewById(R.id.iv);
			assertEquals(name, grid.getResources().getResourceEntryName(shadowOf(iv.getDrawable()).getCreatedFromResId()));
		}
	}

	private static void pull(BuyActivity b, int dp) {
		// Converts dp to pixels: at density 1.5, 61 dp is 91.5 px. The touch goes down at y 10 and
		// up at 10 + d, 50 ms later, with no move events in between.
		float d = dp * b.getResources().getDisplayMetrics().density;
		b.listView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		b.listView.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10 + d, 0));
	}

	/** The end toast shows only once the last row is visible, and once however often it is. */
	private static void endToastOnce(Activity a) {
		// Counts toasts first, so the check below needs exactly one more after reaching the last
		// row twice.
		ListView lv = layout(a).findViewById(R.id.lv);
		assertFalse(showedToast(END));
		int n = shownToastCount();
		for (int i = 0; i < 2; i++) {
			// Two trips to the last row and back; a second toast on the second trip breaks the
			// count.
			lv.setSelection(lv.getCount() - 1);
			layout(a);
			lv.setSelection(0);
			layout(a);
		}
		assertEquals(n + 1, shownToastCount());
		assertTrue(showedToast(END));
		// Row 1 is selected so the top button has somewhere to return from; its effect is read
		// after another layout.
		lv.setSelection(1);
		layout(a).findViewById(R.id.top).performClick();
		layout(a);
		assertEquals(0, lv.getFirstVisiblePosition());
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
	}

	// Catches a wrong first list, a picture not following the selection, or a tap in either grid not loading its category.
	@Test
	public void categoryTapInEitherGridSelectsAndLoadsIt() throws Exception {
		// Each grid gets a fresh activity: gv sits in the list header, gv_page in the strip pinned
		// under the title.
		for (int id : new int[] {R.id.gv, R.id.gv_page}) {
			BuyActivity b = buy(null);
			// The request url ends in the category index, 0 for the first category.
			assertEquals(AppUrls.LIST_API_URL + 0, b.requestUrl);
			assertEquals("婴儿纯棉纱布浴巾", b.products.get(0).getFirstTitle());
			assertEquals(View.GONE, b.loadingLayout.getVisibility());
			if (id == R.id.gv_page) {
				// Scrolling to row 1 moves the header away, so the pinned strip holding gv_page is
				// shown and tappable.
				scroll(b, 1, 0);
			}
			GridView grid = b.findViewById(id);
			pictures(grid, 0);
			f.events.clear();
			// Nulled so the waitFor below can pass only once the tapped category's load completes.
			b.productAdapter = null;
			grid.performItemClick(grid.getChildAt(1), 1, 1);
			// The picture must switch after a layout, before the new list arrives.
			pictures(layout(b).findViewById(id), 1);
			// Exactly one event, naming the tapped category.
			assertEquals(asList("buy_categroy:数 码"), f.events);
			waitFor(() -> b.productAdapter != null);
			assertEquals(AppUrls.LIST_API_URL + 1, b.requestUrl);
			assertEquals("孕妇托腹裤", b.products.get(0).getFirstTitle());
		}
	}

	// Catches the pinned strip showing while the header strip is below the title (or not once under it), or top missing row 1.
	@Test
	public void pinnedStripFollowsTheHeaderStripAndTopGoesToRowOne() throws Exception {
		BuyActivity b = buy(null);
		View pinned = b.findViewById(R.id.top_page), top = b.findViewById(R.id.top);
		// At 295 px up the header strip is still below the title, so neither the pinned strip nor
		// the top button shows; at 305 px the pinned copy appears, so the switch point lies
		// between the two.
		scroll(b, 0, -295);
		assertEquals(View.GONE, pinned.getVisibility());
		assertEquals(View.GONE, top.getVisibility());
		scroll(b, 0, -305);
		assertEquals(View.VISIBLE, pinned.getVisibility());
		// The top button appears only once row 2 is at the top.
		scroll(b, 2, 0);
		assertEquals(View.VISIBLE, top.getVisibility());
		top.performClick();
		layout(b);
		// Top returns to row 1, the first row past the header, with its top edge at 0.
		assertEquals(1, b.listView.getFirstVisiblePosition());
		assertEquals(0, b.listView.getChildAt(0).getTop());
	}

	// Catches a refresh from a short pull or from below the top, or a long pull not reloading after its delay.
	@Test
	public void pullPastSixtyDpAtTheTopReloads() throws Exception {
		BuyActivity b = buy(null);
		// Nulled so any reload from the pulls below would set it again.
		b.productAdapter = null;
		scroll(b, 1, 0);
		// A 100 dp pull while row 1 is at the top must not refresh.
		pull(b, 100);
		scroll(b, 0, 0);
		pull(b, 59);
		// 2.5 s gives any refresh started by the first two pulls time to finish, so a null adapter
		// afterwards proves neither one fired.
		Host.settle(2500);
		pull(b, 61);
		// One second after the 61 dp pull the reload has not yet set the adapter; that happens
		// only during the wait below.
		Host.settle(1000);
		assertNull(b.productAdapter);
		waitFor(() -> b.productAdapter != null);
	}

	// Catches header links opening the wrong screen, or back finishing the tab instead of switching to the main tab.
	@Test
	public void headerLinksOpenShopAndTopicsAndBackGoesToMainTab() throws Exception {
		TabbarActivity tabbar = start(TabbarActivity.class, null);
		// Started with the buy tab's intent from the tab host, so back can switch the host's tab.
		BuyActivity b = buy(shadowOf(shadowOf(tabbar.tabHost).getSpecByTag("buy")).getContentAsIntent());
		for (Object[] link : new Object[][] {{R.id.tv_head01, Twenty_shopActivity.class}, {R.id.tv_head02, Popular_recomActivity.class}}) {
			b.findViewById((Integer) link[0]).performClick();
			assertEquals(((Class<?>) link[1]).getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		}
		RadioGroup radios = tabbar.findViewById(R.id.radiogroup);
		radios.check(R.id.radio_buy);
		// onKeyDown must report the back key as handled.
		assertTrue(b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(R.id.radio_main, radios.getCheckedRadioButtonId());
		assertEquals("main", tabbar.tabHost.getCurrentTabTag());
		assertFalse(b.isFinishing());
	}

	// Catches a failed or empty load going untold, or no offline warning, on the buy tab, the 20-yuan shop and both topic screens.
	@Test
	public void failedAndEmptyLoadsTellTheUser() throws Exception {
		// json lies inside the served but empty folder, so it is absent until written below.
		File dir = tmp.newFolder(), json = new File(dir, "team/view/spzt_json.php");
		Host.serve(dir);
		Activity buy = start(BuyActivity.class, null);
		waitFor(() -> showedToast("当前无数据，请检查网络链接..."));
		// The shop shows the no-data toast and hides its loading overlay both with the app's
		// network flag on and with it off.
		for (boolean online : new boolean[] {true, false}) {
			DisplayUtil.setNetworkAvailable(online);
			ShadowToast.reset();
			Activity shop = start(Twenty_shopActivity.class, null);
			waitFor(() -> showedToast("当前无数据，请检查网络链接..."));
			assertEquals(View.GONE, shop.findViewById(R.id.relativeLayoutPB).getVisibility());
		}
		DisplayUtil.setNetworkAvailable(true);
		// Clearing the system's active network makes each topic screen also show the same
		// no-network text that NetworkUtil.checkNetwork shows.
		shadowOf((ConnectivityManager) buy.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (Class<? extends Activity> c : asList(Popular_recomActivity.class, Popular_recomProductActivity.class)) {
			// The first pass finds no file and expects the poor-network toast; the file written at
			// its end holds an empty data array, so the second pass expects the no-data toast.
			for (String toast : new String[] {"网络较差，请稍后重试！", "没有数据，请重试！"}) {
				ShadowToast.reset();
				Activity a = start(c, new Intent().putExtra("more", "9"));
				waitFor(() -> showedToast(toast));
				assertTrue(showedToast("网络未打开！请检查网络情况..."));
				assertEquals(View.GONE, a.findViewById(R.id.relativeLayoutPB).getVisibility());
				json.getParentFile().mkdirs();
				Files.write(json.toPath(), "{\"data\":[]}".getBytes());
			}
			// Deleted so the next screen's first pass again finds no file.
			json.delete();
		}
	}

	// Catches the shop losing its two-a-row list, the end toast, the top button, refresh or back.
	@Test
	public void twentyShopListsTwoARowAndRefreshes() throws Exception {
		Twenty_shopActivity s = start(Twenty_shopActivity.class, null);
		waitFor(() -> s.adapter != null);
		// Page 0 of the discount list is requested first.
		assertEquals(AppUrls.DISCOUNT_API_URL + 0, s.url);
		View row = layout(s).listView.getChildAt(0);
		// Each row shows two products, the first in tv1_1 and the second in tv2_1.
		assertEquals("婴儿袜子 5双装", text(row, R.id.tv1_1));
		assertEquals("宝宝围嘴 3条装", text(row, R.id.tv2_1));
		s.adapter = null;
		// The refresh button must start a new load, seen as the adapter coming back.
		s.findViewById(R.id.refresh_iv).performClick();
		waitFor(() -> s.adapter != null);
		endToastOnce(s);
	}

	// Catches a topic tap losing its key or title, a topic listing the wrong products, or a product not opening its page.
	@Test
	public void topicOpensItsProductsAndAProductOpensItsPage() throws Exception {
		Popular_recomActivity p = start(Popular_recomActivity.class, null);
		waitFor(() -> p.adapter != null);
		View row = layout(p).listView.getChildAt(0);
		assertEquals("迎接小宝贝 新生儿必备", text(row, R.id.tv));
		row.performClick();
		// peek leaves the intent queued, so next can start the topic products screen from it.
		Intent i = shadowOf(p).peekNextStartedActivity();
		assertEquals("11", i.getStringExtra("more"));
		Popular_recomProductActivity t = next(p, Popular_recomProductActivity.class);
		assertEquals("新生儿必备", text(t.getWindow().getDecorView(), R.id.title));
		waitFor(() -> t.adapter != null);
		// The sample topic holds four product rows.
		assertEquals(4, t.adapter.getCount());
		layout(t).listView.getChildAt(0).performClick();
		Intent web = shadowOf(t).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(2001, web.getIntExtra("flag", 0));
		// The url is the trial item prefix plus the product id, which is also the first id of the
		// Product2 passed as bean.
		assertEquals(AppUrls.ITEM_TRIAL_URL + "4101", web.getStringExtra("url"));
		assertEquals("新生儿包被", web.getStringExtra("titleContent"));
		assertEquals("4101", ((Product2) web.getSerializableExtra("bean")).getFirstId());
		endToastOnce(p);
		// Reset because endToastOnce first asserts that the end toast has not been shown.
		ShadowToast.reset();
		endToastOnce(t);
	}
}
