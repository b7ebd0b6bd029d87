/*
 * Tests the product web page, the buy list that opens it, the favourites list and the stored
 * search terms against the folder backend from Host. page() builds the intent WebActivity reads:
 * flag, title, item URL and a serialized Product2 bean. For flag 2001 it also waits for the
 * keyword request to answer. Collect clicks write to and delete from the ProductDao store that
 * CollectActivity reads on resume, so collected rows carry over between steps of one test.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.start;
import static com.jaltaren.mommyraise.Host.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.mommyraise.db.ProductDao;
import com.jaltaren.mommyraise.model.Category;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {
	/**
	 * Holds the per-test keyword reply files for keywordWithoutResultKeepsPopupHidden.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Keyword the sample backend returns for item 2001; the popup, the stored guesses and the
	 * search URL all carry it.
	 */
	static final String KEY = "浴巾 纱布 婴儿";

	@Before public void setUp() throws Exception {
		Host.serve(Host.SAMPLE);
		DisplayUtil.setNetworkAvailable(true);
		DisplayUtil.setScreenWidth(720);
	}

	@After public void tearDown() {
		Host.stop();
	}

	/**
	 * The bean's first price is 9.5; that is the value a collect click stores.
	 */
	static WebActivity page(int flag, String id) throws Exception {
		WebActivity web = start(WebActivity.class, new Intent().putExtra("flag", flag).putExtra("titleContent", "T" + id)
				.putExtra("url", AppUrls.ITEM_TRIAL_URL + id)
				.putExtra("bean", new Product2(id, "T" + id, "http://img.example/" + id + ".png", "9.5", "19", "5.0", null, null, null)));
		// Only flag 2001 fetches a keyword, so only then does this wait for searchKeyword to be
		// set.
		if (flag == 2001) waitFor(() -> web.searchKeyword != null);
		return web;
	}

	/**
	 * Resource id the collect button's current image came from.
	 */
	static int icon(WebActivity web) {
		return shadowOf(web.collectButton.getDrawable()).getCreatedFromResId();
	}

	@Test public void productRowOpensPageWithTitleShareAndKeyword() throws Exception {
		// Device id set before any page loads; the page appends it to the item URL as app_oid.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei7");
		BuyActivity buy = start(BuyActivity.class, null);
		waitFor(() -> buy.productAdapter != null);
		// Row 1 holds item 2001 in its left cell and 2002 in its right.
		View row = buy.listView.getAdapter().getView(1, null, buy.listView);
		row.findViewById(R.id.ll2).performClick();
		// Reading the right cell's intent consumes it, so the next read sees the left cell's
		// intent.
		assertEquals("2002", ((Product2) shadowOf(buy).getNextStartedActivity().getSerializableExtra("bean")).getFirstId());
		row.findViewById(R.id.ll1).performClick();
		Intent intent = shadowOf(buy).getNextStartedActivity();
		assertEquals(2001, intent.getIntExtra("flag", 0));
		assertEquals(AppUrls.ITEM_TRIAL_URL + "2001", intent.getStringExtra("url"));
		// The price comes from the sample listing, 49.0, and reappears in the share toast.
		assertEquals("49.0", ((Product2) intent.getSerializableExtra("bean")).getFirstPrice());

		WebActivity web = start(WebActivity.class, intent);
		assertEquals("淘宝网 婴儿纯棉纱布浴巾", ((TextView) web.findViewById(R.id.title)).getText().toString());
		assertEquals(AppUrls.ITEM_TRIAL_URL + "2001&app_oid=imei7", shadowOf(web.webView).getLastLoadedUrl());
		web.findViewById(R.id.share).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("只要49.0元"));
		// The keyword reply arrives later; the popup shows once it holds a usable keyword.
		waitFor(() -> web.popLayout.getVisibility() == View.VISIBLE);
		assertEquals(KEY, web.popText.getText().toString());
		// The keyword is also saved as the newest search guess, at index 0.
		assertEquals(KEY, new ProductDao(web).queryGuesses().get(0).getName());
		web.popLayout.performClick();
		Intent search = shadowOf(web).getNextStartedActivity();
		assertEquals(2002, search.getIntExtra("flag", 0));
		// URLEncoder turns spaces into +, so they are replaced with %20 to match the search URL.
		assertEquals(AppUrls.SEARCH_URL + URLEncoder.encode(KEY, "UTF-8").replace("+", "%20"), search.getStringExtra("url"));
		assertEquals("搜索：" + KEY, search.getStringExtra("titleContent"));
		// After a popup tap the hiding happens later, so this waits; the close icon below hides it
		// at once.
		waitFor(() -> web.popLayout.getVisibility() == View.GONE);
		web.popLayout.setVisibility(View.VISIBLE);
		web.findViewById(R.id.web_pop_iv).performClick();
		assertEquals(View.GONE, web.popLayout.getVisibility());

		// With no active network the row tap only toasts and starts nothing, even though
		// DisplayUtil says the network is available.
		shadowOf((ConnectivityManager) buy.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row.findViewById(R.id.ll1).performClick();
		assertEquals("网络未打开！请检查网络情况...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(buy).getNextStartedActivity());
	}

	@Test public void keywordWithoutResultKeepsPopupHidden() throws Exception {
		// Three replies that must leave the popup hidden: empty text, the text null, and a
		// repeated phrase.
		String[] texts = {"", "null", "未找到 未找到 未找到"};
		for (int i = 0; i < 3; i++) {
			// The file name includes the query the keyword request sends for item id i.
			File f = new File(tmp.getRoot(), "items/mainkey.php?number=2&id=" + i);
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), texts[i].getBytes("UTF-8"));
		}
		Host.serve(tmp.getRoot());
		for (int i = 0; i < 3; i++) {
			WebActivity web = page(2001, "" + i);
			// Waits until the handler has no what-1302 message pending. Then the raw reply text
			// must be stored as the keyword while the popup stays hidden and empty.
			waitFor(() -> !web.handler.hasMessages(1302));
			assertEquals(texts[i], web.searchKeyword);
			assertEquals(View.GONE, web.popLayout.getVisibility());
			assertEquals("", web.popText.getText().toString());
		}
	}

	@Test public void collectAndUncollect() throws Exception {
		ProductDao dao = new ProductDao(RuntimeEnvironment.getApplication());
		WebActivity web = page(2001, "2001");
		assertEquals(View.VISIBLE, web.findViewById(R.id.share).getVisibility());
		assertEquals(R.drawable.web_collect, icon(web));
		web.collectButton.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.web_collect_s, icon(web));
		assertEquals("9.5", dao.queryProduct("2001").getFirstPrice());
		// A new page for the same id starts with the filled icon, so the state comes from the
		// database, not from the activity.
		assertEquals(R.drawable.web_collect_s, icon(page(2001, "2001")));
		web.collectButton.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.web_collect, icon(web));
		assertNull(dao.queryProduct("2001"));
	}

	@Test public void historyReloadAndClose() throws Exception {
		WebActivity web = page(2005, "1");
		ShadowWebView w = shadowOf(web.webView);
		// With no history both buttons only toast.
		web.findViewById(R.id.backOne).performClick();
		assertEquals("不能再往后了！", ShadowToast.getTextOfLatestToast());
		web.findViewById(R.id.goOne).performClick();
		assertEquals("不能再往前了！", ShadowToast.getTextOfLatestToast());
		// Two entries in the shadow's history let back and forward go through; the shadow counts
		// each invocation.
		w.pushEntryToHistory("http://a/");
		w.pushEntryToHistory("http://b/");
		web.findViewById(R.id.backOne).performClick();
		web.findViewById(R.id.goOne).performClick();
		assertEquals(1, w.getGoBackInvocations());
		assertEquals(1, w.getGoForwardInvocations());
		web.findViewById(R.id.refresh).performClick();
		assertEquals(1, w.getReloadInvocations());
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}

	@Test public void scriptInjectionOtherSchemesAndDownloads() throws Exception {
		WebActivity web = page(2002, "1");
		ShadowWebView w = shadowOf(web.webView);
		// Finishing a load injects injectScript through a javascript: URL and hides the progress
		// bar.
		w.getWebViewClient().onPageFinished(web.webView, "http://a/");
		assertEquals("javascript:" + web.injectScript, w.getLastLoadedUrl());
		assertEquals(View.GONE, web.progressBar.getVisibility());
		// http links load in the same WebView, and the override returns true.
		assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(web.webView, "http://b/"));
		assertEquals("http://b/", w.getLastLoadedUrl());
		// A download opens its URL in another activity while the page stays open.
		w.getDownloadListener().onDownloadStart("http://d/x.apk", "", "", "", 1);
		assertEquals("http://d/x.apk", shadowOf(web).getNextStartedActivity().getDataString());
		assertFalse(web.isFinishing());
		// A non-http scheme opens with ACTION_VIEW and finishes the page.
		w.getWebViewClient().shouldOverrideUrlLoading(web.webView, "tel:10086");
		Intent tel = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tel.getAction());
		assertEquals("tel:10086", tel.getDataString());
		assertTrue(web.isFinishing());
	}

	@Test public void otherFlagsHideCollectAndShare() throws Exception {
		for (int flag : new int[] {2002, 2003, 2004, 2005}) {
			WebActivity web = page(flag, "1");
			assertEquals("T1", ((TextView) web.findViewById(R.id.title)).getText().toString());
			assertEquals(View.INVISIBLE, web.collectButton.getVisibility());
			assertEquals(View.INVISIBLE, web.findViewById(R.id.share).getVisibility());
		}
	}

	@Test public void favouritesListTwoARowAndReloadOnResume() throws Exception {
		// Built with no intent. Before any favourite exists, the empty image shows and the list is
		// hidden.
		ActivityController<CollectActivity> c = Robolectric.buildActivity(CollectActivity.class).setup();
		ListView lv = c.get().findViewById(R.id.lv);
		assertEquals(View.VISIBLE, c.get().findViewById(R.id.no_collect_iv).getVisibility());
		assertEquals(View.GONE, lv.getVisibility());
		List<WebActivity> pages = new ArrayList<>();
		for (String id : new String[] {"1", "2", "3"}) {
			// Collecting three products gives two rows: 1 and 2 together, then 3 alone.
			pages.add(page(2001, id));
			pages.get(pages.size() - 1).collectButton.performClick();
		}
		// The list reloads only on resume, hence the pause and resume.
		c.pause().resume();
		ListAdapter a = lv.getAdapter();
		assertEquals(2, a.getCount());
		assertEquals(View.GONE, a.getView(1, null, lv).findViewById(R.id.ll2_1).getVisibility());
		assertEquals("T3", ((TextView) a.getView(1, null, lv).findViewById(R.id.tv1_1)).getText().toString());
		// Uncollecting product 1 leaves 2 and 3, which fill one row.
		pages.get(0).collectButton.performClick();
		c.pause().resume();
		assertEquals(1, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("T2", ((TextView) row.findViewById(R.id.tv1_1)).getText().toString());
		assertEquals("T3", ((TextView) row.findViewById(R.id.tv2_1)).getText().toString());
	}

	@Test public void savedSearchTermsKeepTheNewestTen() {
		ProductDao dao = new ProductDao(RuntimeEnvironment.getApplication());
		// Trace: t0 to t9 fill ten slots. Saving t0 again moves it to the newest slot instead of
		// adding a copy, giving t1 to t9 then t0. t10 then pushes out the oldest, t1.
		for (int i = 0; i < 10; i++) dao.saveGuess("t" + i);
		dao.saveGuess("t0");
		dao.saveGuess("t10");
		List<String> names = new ArrayList<>();
		for (Category c : dao.queryGuesses()) names.add(c.getName());
		assertEquals(List.of("t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9", "t0", "t10"), names);
	}
}
