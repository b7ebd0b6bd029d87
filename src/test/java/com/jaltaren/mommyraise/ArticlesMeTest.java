/*
 * Robolectric tests that drive the article tab, the article web page, the community page, the me
 * screen and the settings screen through real clicks and key events. They then check the intent
 * each one starts, the latest toast and the entries in f.events. Every test begins with the sample
 * data served through Host, the app's network flag on and a 720 px screen width, and stops Host
 * afterwards. Loads finish asynchronously, so the tests wait on a field such as items becoming
 * non-null before tapping anything.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.next;
import static com.jaltaren.mommyraise.Host.start;
import static com.jaltaren.mommyraise.Host.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaltaren.mommyraise.cache.DataCacheCleaner;
import com.jaltaren.mommyraise.cache.DiskCache;
import com.jaltaren.mommyraise.data.StreamSource;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesMeTest {
	/**
	 * Expected whenever an article cannot be opened: a tap with no items loaded or no active
	 * network, and an offline start with nothing cached.
	 */
	static final String UNSTABLE = "当前网络不稳定！请检查网络情况...";

	@Before
	public void setUp() throws Exception {
		// Served before any activity starts, since the activities load their lists as they start.
		Host.serve(Host.SAMPLE);
		DisplayUtil.setNetworkAvailable(true);
		DisplayUtil.setScreenWidth(720);
		// Cleared so each test compares f.events only against entries its own taps made.
		f.events.clear();
	}

	@After
	public void tearDown() {
		Host.stop();
	}

	/**
	 * A non-null items list is the sign the articles loaded; a tap before that only shows the
	 * UNSTABLE toast.
	 */
	private static RaiseActivity raise() throws Exception {
		RaiseActivity raise = start(RaiseActivity.class, null);
		waitFor(() -> raise.items != null);
		return raise;
	}

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so two calls read two
	 * different starts; with none started the chained call throws a NullPointerException.
	 */
	private static String started(android.app.Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	// Catches an option bound to the wrong item, a parsing slip or a lost event.
	@Test
	public void eachOptionOpensItsArticle() throws Exception {
		RaiseActivity raise = raise();
		// Options per group, 43 in all; group g option p has the view id tv<g>_<p>, so group 3
		// option 3 is tv3_3.
		int[] sizes = {12, 9, 9, 13};
		for (int g = 1; g <= 4; g++) {
			for (int p = 1; p <= sizes[g - 1]; p++) {
				// Cleared each pass, so the assertion below demands exactly one event per click.
				f.events.clear();
				// An id name that does not exist resolves to 0, findViewById then returns null and
				// the click throws, so a missing option fails the test.
				raise.findViewById(raise.getResources().getIdentifier("tv" + g + "_" + p, "id", raise.getPackageName())).performClick();
				Intent intent = shadowOf(raise).getNextStartedActivity();
				String title = intent.getStringExtra("titleContent");
				assertEquals(RaiseWebActivity.class.getName(), intent.getComponent().getClassName());
				// Each sample title ends in its group and option, for example " 3-3", which ties
				// every option to its own item.
				assertTrue(title, title.endsWith(" " + g + "-" + p));
				assertEquals("http://read.babyapp.example/article/" + g + "-" + p + ".html", intent.getStringExtra("url"));
				assertEquals(List.of("click_raise:" + title), f.events);
			}
		}
	}

	// Catches a lost title or url, an overlay that stays, or a dead back button.
	@Test
	public void articleShowsTitleLoadsUrlHidesOverlayAndBackCloses() throws Exception {
		RaiseActivity raise = raise();
		// Group and option are one-based in view ids and zero-based in items, so tv3_3 maps to
		// items.get(2).get(2).
		raise.findViewById(R.id.tv3_3).performClick();
		RaiseWebActivity web = next(raise, RaiseWebActivity.class);
		assertEquals(raise.items.get(2).get(2).getTitle(), ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals("http://read.babyapp.example/article/3-3.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.progressLayout.getVisibility());
		// Advances the main looper by 1.5 s of simulated time; the overlay must be gone by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.GONE, web.progressLayout.getVisibility());
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}

	// Catches a tap before the articles load, or offline, that opens a page or crashes, and wrong failed, cached or empty loads.
	@Test
	public void offlineTapAndFailedLoads() throws Exception {
		// An empty folder gives the activity nothing to load, so it shows the no-data toast and
		// leaves items null.
		Host.serve(Files.createTempDirectory("none").toFile());
		RaiseActivity failed = start(RaiseActivity.class, null);
		waitFor(() -> "当前无数据，请检查网络链接...".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(failed.items);
		failed.findViewById(R.id.tv1_1).performClick();
		assertEquals(UNSTABLE, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(failed).getNextStartedActivity());
		Host.serve(Host.SAMPLE);
		RaiseActivity raise = raise();
		// Clears the active network the connectivity service reports while the app's own network
		// flag stays on, so the tap is blocked for lack of network even with items loaded.
		shadowOf((ConnectivityManager) raise.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		raise.findViewById(R.id.tv1_1).performClick();
		assertEquals(UNSTABLE, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(raise).getNextStartedActivity());
		// Neither blocked tap may record an event.
		assertTrue(f.events.isEmpty());
		// With the app's flag off the list still loads all 13 options of group 4, from the data
		// cached by the online loads above.
		DisplayUtil.setNetworkAvailable(false);
		assertEquals(13, raise().items.get(3).size());
		// Once the cache is cleared an offline start has no source, so it toasts UNSTABLE and
		// items stay null.
		new DataCacheCleaner(raise).clear();
		RaiseActivity empty = start(RaiseActivity.class, null);
		waitFor(() -> UNSTABLE.equals(ShadowToast.getTextOfLatestToast()));
		assertNull(empty.items);
	}

	// Catches back finishing the article or community tab or leaving another tab shown, or other keys swallowed.
	@Test
	public void backOnRaiseAndFindTabsSwitchesToMainTab() throws Exception {
		TabbarActivity tabbar = start(TabbarActivity.class, null);
		RadioGroup radios = tabbar.findViewById(R.id.radiogroup);
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		// Each row holds the tab tag, its radio button and the activity class that tab hosts.
		for (Object[] tab : new Object[][] {{"raise", R.id.radio_raise, RaiseActivity.class}, {"find", R.id.radio_find, FindActivity.class}}) {
			radios.check((Integer) tab[1]);
			assertEquals(tab[0], tabbar.tabHost.getCurrentTabTag());
			// Started with the intent stored in the tab spec, so the activity gets the same intent
			// the tab host gives it.
			android.app.Activity a = start((Class<? extends android.app.Activity>) tab[2],
					shadowOf(shadowOf(tabbar.tabHost).getSpecByTag((String) tab[0])).getContentAsIntent());
			// Back is sent as a down and up pair through dispatchKeyEvent, the way a real key
			// press arrives.
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals(R.id.radio_main, radios.getCheckedRadioButtonId());
			assertEquals("main", tabbar.tabHost.getCurrentTabTag());
			assertFalse(a.isFinishing());
			// Calling onKeyDown directly shows a volume key is not consumed and falls through.
			assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
		}
	}

	// Catches a wrong page, a lost client or misrouted links.
	@Test
	public void communityPageLoadsAndRoutesLinks() throws Exception {
		FindActivity find = start(FindActivity.class, null);
		WebView view = find.findViewById(R.id.webview);
		assertEquals(AppUrls.QQ_GROUP_URL, shadowOf(view).getLastLoadedUrl());
		WebViewClient client = view.getWebViewClient();
		assertTrue(client instanceof FindWebViewClient);
		// The client's callbacks are called by hand with a made-up url; only the progress bar's
		// state is checked.
		client.onPageStarted(view, "http://a/", null);
		assertEquals(View.VISIBLE, find.progressBar.getVisibility());
		client.onPageFinished(view, "http://a/");
		assertEquals(View.GONE, find.progressBar.getVisibility());
		// An https link is loaded inside the view and reported as handled.
		assertTrue(client.shouldOverrideUrlLoading(view, "https://a/t"));
		// A url containing tel: is not loaded in the view: the last loaded url stays the https
		// one.
		client.shouldOverrideUrlLoading(view, "http://a/tel:1");
		assertEquals("https://a/t", shadowOf(view).getLastLoadedUrl());
		// A non-web scheme goes to the system as an ACTION_VIEW intent carrying the url, and the
		// page finishes itself.
		client.shouldOverrideUrlLoading(view, "mqqapi://card/1");
		Intent intent = shadowOf(find).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("mqqapi://card/1", intent.getDataString());
		assertTrue(find.isFinishing());
	}

	// Catches a row bound to the wrong page, flag or screen, or a lost feedback event.
	@Test
	public void meRowsOpenTheirPages() throws Exception {
		MeActivity me = start(MeActivity.class, null);
		// Rows, urls and titles are parallel arrays: row i must open WebActivity with urls[i],
		// titles[i] and flag 2005.
		int[] rows = {R.id.tv_0, R.id.tv1_1, R.id.tv1_2, R.id.tv1_3, R.id.tv2_2};
		String[] urls = {AppUrls.TAOBAO_MY_URL, AppUrls.TAOBAO_ORDER_UNPAID_URL, AppUrls.TAOBAO_CART_URL,
				AppUrls.TAOBAO_ORDER_SHIPPED_URL, AppUrls.TAOBAO_ITEMS_URL};
		String[] titles = {"淘宝账号登录", "我的淘宝订单", "我的购物车", "我的物流状态", "最经浏览商品"};
		for (int i = 0; i < rows.length; i++) {
			me.findViewById(rows[i]).performClick();
			Intent intent = shadowOf(me).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
			// The default of 0 makes a missing flag extra fail rather than pass.
			assertEquals(2005, intent.getIntExtra("flag", 0));
			assertEquals(urls[i], intent.getStringExtra("url"));
			assertEquals(titles[i], intent.getStringExtra("titleContent"));
		}
		me.findViewById(R.id.tv2_1).performClick();
		assertEquals(CollectActivity.class.getName(), started(me));
		me.findViewById(R.id.tv3_1).performClick();
		assertEquals(SetActivity.class.getName(), started(me));
		f.events.clear();
		// The feedback row only toasts and records one event; it starts nothing.
		me.findViewById(R.id.tv2_3).performClick();
		assertEquals("意见反馈", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("click_taobo:联系我们"), f.events);
		assertNull(shadowOf(me).getNextStartedActivity());
	}

	// Catches a wrong share text, a dead about row, a cache left on disk or dead back buttons.
	@Test
	public void settingsShareAboutClearCacheAndBack() throws Exception {
		SetActivity set = start(SetActivity.class, null);
		set.findViewById(R.id.tv_3).performClick();
		assertEquals("我在用《" + set.getString(R.string.app_name) + "》软件，感言：每天特价，优惠超值购，活动奖品天天有,分享给身边的你!",
				ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.tv_2).performClick();
		AboutActivity about = next(set, AboutActivity.class);
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
		// Opening the stream once stores the response in the data cache; the image cache file is
		// created by hand, since only its existence matters.
		new StreamSource(set).openStream(AppUrls.MUYING_CHANGE_URL).close();
		File data = new DataCacheCleaner(set).getFile(AppUrls.MUYING_CHANGE_URL);
		File image = new DiskCache(set).getFile("http://img.example/1.png");
		new FileOutputStream(image).close();
		assertTrue(data.exists() && image.exists());
		// Clearing the cache must delete both files, not the file of just one cache.
		set.findViewById(R.id.tv_4).performClick();
		assertFalse(data.exists() || image.exists());
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.back).performClick();
		assertTrue(set.isFinishing());
	}
}
