/*
 * Robolectric tests for the splash screen and the tab bar screen: the timed jump from splash to
 * tabs, the offline warning, tab switching with its analytics labels, and the ad overlay fed from
 * a served ad list. Each test runs between a setUp that serves sample data and a tearDown that
 * stops it. Delays are checked exactly by advancing the main looper's clock by hand. Tab clicks
 * are read back from the static events list of the analytics class f.
 */
package com.jaltaren.mommyraise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jaltaren.mommyraise.util.ConfigValidator;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTabsTest {
	/**
	 * A fresh folder is made for each test and deleted after it, so ad lists written by one test
	 * never reach another.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// Every test begins with the sample data served and the network flag true; tests that need
		// otherwise change them first.
		Host.serve(Host.SAMPLE);
		DisplayUtil.setNetworkAvailable(true);
	}

	@After
	public void tearDown() {
		// Runs after every test, failing ones included, so the next setUp starts from a stopped
		// host.
		Host.stop();
	}

	/**
	 * A null active network makes the shadowed ConnectivityManager report no connection, which is
	 * what the offline branches under test react to.
	 */
	private static void offline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	// Splash stores width, turns fetching on, animates, and opens the tabs at 3 s, not before;
	// a pause cancels the jump and a resume queues one again.
	@Test
	public void splashOpensTabsAfterThreeSeconds() {
		// Width 1 and flag false are values the activity must overwrite, so the asserts on the
		// next lines prove it wrote them.
		DisplayUtil.setScreenWidth(1);
		DisplayUtil.setNetworkAvailable(false);
		ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).create();
		// Checked right after create, before start, so the fade is already set up at that point.
		assertEquals(2000, ((AlphaAnimation) c.get().findViewById(R.id.iv).getAnimation()).getDuration());
		long t0 = SystemClock.uptimeMillis();
		WelcomeActivity w = c.start().resume().visible().get();
		assertEquals(w.getResources().getDisplayMetrics().widthPixels, DisplayUtil.getScreenWidth());
		assertTrue(DisplayUtil.isNetworkAvailable());
		// Time already spent since t0 is subtracted, so the clock lands at t0 + 2990 ms whatever
		// the lifecycle calls cost. The next 10 ms then reach exactly 3000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + 2990 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(w).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals(TabbarActivity.class.getName(),
				shadowOf(w).getNextStartedActivity().getComponent().getClassName());
		assertTrue(w.isFinishing());
		ActivityController<WelcomeActivity> p = Robolectric.buildActivity(WelcomeActivity.class).setup();
		p.pause().resume(); // setup lets the 2 s fade run, so this is within the 3 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		// getNextStartedActivity removes what it returns, so the following null shows the pause
		// and resume produced one start, not two.
		assertNotNull(shadowOf(p.get()).getNextStartedActivity());
		assertNull(shadowOf(p.get()).getNextStartedActivity());
		// Paused and stopped with no resume, so after 5 s nothing may start.
		p = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(p.get()).getNextStartedActivity());
	}

	// Offline splash warns and does not turn fetching on.
	@Test
	public void splashOfflineWarnsAndKeepsFlag() {
		DisplayUtil.setNetworkAvailable(false);
		offline();
		Host.start(WelcomeActivity.class, null);
		assertEquals("网络未打开！正在读取历史缓存浏览...", ShadowToast.getTextOfLatestToast());
		assertFalse(DisplayUtil.isNetworkAvailable());
	}

	// Each radio button shows its tab's activity and reports its analytics label.
	@Test
	public void radioGroupSwitchesTabs() {
		TabbarActivity t = Host.start(TabbarActivity.class, null);
		int[] ids = {R.id.radio_buy, R.id.radio_raise, R.id.radio_find, R.id.radio_me, R.id.radio_main};
		String[] tags = {"buy", "raise", "find", "me", "main"};
		Class<?>[] screens = {BuyActivity.class, RaiseActivity.class, FindActivity.class, MeActivity.class, MainActivity.class};
		// The list is static and shared by all tests, so it is emptied here to hold only this
		// loop's clicks.
		f.events.clear();
		for (int i = 0; i < 5; i++) {
			t.findViewById(ids[i]).performClick();
			assertEquals(tags[i], t.tabHost.getCurrentTabTag());
			assertEquals(screens[i].getName(), shadowOf(shadowOf(t.tabHost).getSpecByTag(tags[i]))
					.getContentAsIntent().getComponent().getClassName());
		}
		assertEquals(Arrays.asList("tabbar:特卖", "tabbar:育儿经", "tabbar:微社区", "tabbar:我的", "tabbar:首页"), f.events);
	}

	// The app's own ad opens in WebActivity; offline the tap only warns; close hides the overlay.
	@Test
	public void adTapOpensWebAndCloseHides() throws Exception {
		TabbarActivity t = Host.start(TabbarActivity.class, null);
		// The ad arrives asynchronously; tapping before adInfo is set would test nothing.
		Host.waitFor(() -> t.adInfo != null);
		t.adBlinkImage.performClick();
		Intent i = shadowOf(t).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(2003, i.getIntExtra("flag", 0));
		assertEquals("http://www.babyapp.example/ad/welcome.html", i.getStringExtra("url"));
		assertEquals("妈咪好物 新人专享", i.getStringExtra("titleContent"));
		// Going offline after the ad has loaded means the second tap must fail on the network
		// check alone.
		offline();
		t.adBlinkImage.performClick();
		assertNull(shadowOf(t).getNextStartedActivity());
		assertEquals("目前网络不稳定，请稍后再试...", ShadowToast.getTextOfLatestToast());
		// Forced visible first, so GONE afterwards can only come from the close click.
		t.adLayout.setVisibility(View.VISIBLE);
		t.findViewById(R.id.closed_iv).performClick();
		assertEquals(View.GONE, t.adLayout.getVisibility());
	}

	/**
	 * Each call overwrites the whole list, so a later call replaces an earlier one.
	 */
	private void show(String... ads) throws Exception {
		File f = new File(dir.getRoot(), "jkjby/view/devteam/api/show.php");
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), "{\"list\":[" + String.join(",", ads) + "]}");
	}

	/**
	 * The end date goes into the packagename field; the image and text fields are fixed.
	 */
	private static String ad(String id, String brand, String url, String end) {
		return "{\"app_id\":\"" + id + "\",\"brand\":\"" + brand + "\",\"img\":\"http://x/a.png\",\"url\":\""
				+ url + "\",\"advertisement\":\"t\",\"packagename\":\"" + end + "\"}";
	}

	// Fallback to brand-2 entry 10086, shown until the 2.5 s timer; expired or missing ads hide the overlay.
	@Test
	public void adFallsBackAndExpiredOrMissingAdHides() throws Exception {
		// Only the last entry's url is expected. Neither the YOUR_APP_ID entry nor the brand-1
		// 10086 entry may be chosen.
		show(ad("YOUR_APP_ID", "1", "own", "2099-12-31"), ad("20001", "2", "other", "2099-12-31"),
				ad("10086", "1", "brand1", "2099-12-31"), ad("10086", "2", "fallback", "2099-12-31"));
		Host.serve(dir.getRoot());
		long start = System.currentTimeMillis();
		TabbarActivity t = Host.start(TabbarActivity.class, null);
		Host.waitFor(() -> t.adInfo != null && t.adLayout.getVisibility() == View.GONE);
		assertTrue(System.currentTimeMillis() - start >= 2400);
		assertEquals("fallback", t.adInfo.getLinkUrl());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// 86400000 ms is one day, so this end date is yesterday's.
		show(ad("YOUR_APP_ID", "2", "own", day.format(new Date(System.currentTimeMillis() - 86400000L))));
		t.adLayout.setVisibility(View.VISIBLE);
		// Run directly, then the looper is idled so any work it posted to the main thread finishes
		// before the asserts.
		new TabbarLoadAdRunnable(t).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("own", t.adInfo.getLinkUrl());
		// The ad is still loaded but expired, and the overlay is hidden anyway.
		assertEquals(View.GONE, t.adLayout.getVisibility());
		show(ad("YOUR_APP_ID", "1", "own", "2099-12-31"));
		t.adLayout.setVisibility(View.VISIBLE);
		new TabbarLoadAdRunnable(t).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(t.adInfo);
		assertEquals(View.GONE, t.adLayout.getVisibility());
		assertFalse(ConfigValidator.isExpired(t, day.format(new Date())));
		// An end text that cannot be read as a date counts as not expired, as does today.
		assertFalse(ConfigValidator.isExpired(t, "never"));
	}
}
