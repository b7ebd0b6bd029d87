/*
 * Walks the whole app once under Robolectric with native graphics, starting at the welcome screen
 * and following the intent each tap records via Host.next. Tab screens are started from the
 * intents the tab host holds for each tag. Each screen waits for its adapter and settles so
 * pictures can post. screen() then lays it out, prints its visible text and list row counts, and
 * writes a PNG. The backend folder comes from the backend system property, defaulting to the
 * sample, and is stopped in finally even when a step fails.
 */
package com.jaltaren.mommyraise;

import static com.jaltaren.mommyraise.Host.next;
import static com.jaltaren.mommyraise.Host.settle;
import static com.jaltaren.mommyraise.Host.start;
import static com.jaltaren.mommyraise.Host.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under its host, as the system launches it, and walks to every screen a user
 * reaches: for each it prints what it shows and saves a screenshot to target/screens.
 * Run: mvn -q test -Dtest=StartApp [-Dbackend=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void walkThroughEveryScreen() throws Exception {
		Host.serve(new File(System.getProperty("backend", Host.SAMPLE.getPath())));
		try {
			WelcomeActivity welcome = start(WelcomeActivity.class, null);
			screen("welcome", welcome);
			// Advances the main looper's clock by 3 s so the welcome screen's delayed start of the
			// next screen runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			TabbarActivity tabbar = next(welcome, TabbarActivity.class);
			waitFor(() -> tabbar.adInfo != null);
			settle(1000);
			screen("tabbar", tabbar);

			// Each tab's content is started on its own from the tab's intent, not through the tab
			// host.
			MainActivity main = start(MainActivity.class, tab(tabbar, "main"));
			waitFor(() -> main.mainAdapter != null && main.viewPager.getAdapter() != null);
			settle(1500);
			screen("main", main);
			main.findViewById(R.id.cat_1).performClick();
			GrowthActivity growth = next(main, GrowthActivity.class);
			waitFor(() -> growth.productAdapter != null && growth.adapter != null);
			settle(1500);
			screen("growth", growth);

			BuyActivity buy = start(BuyActivity.class, tab(tabbar, "buy"));
			waitFor(() -> buy.productAdapter != null);
			settle(1500);
			screen("buy", buy);
			// Reads child 1 of the list as laid out by the screen() call just before.
			buy.listView.getChildAt(1).findViewById(R.id.ll1).performClick();
			WebActivity web = next(buy, WebActivity.class);
			waitFor(() -> web.popLayout.getVisibility() == View.VISIBLE);
			screen("web", web);
			// Collecting here gives the favourites screen a row later in the walk.
			web.collectButton.performClick();
			buy.findViewById(R.id.tv_head01).performClick();
			Twenty_shopActivity twenty = next(buy, Twenty_shopActivity.class);
			waitFor(() -> twenty.adapter != null);
			settle(1500);
			screen("twenty_shop", twenty);
			buy.findViewById(R.id.tv_head02).performClick();
			Popular_recomActivity popular = next(buy, Popular_recomActivity.class);
			waitFor(() -> popular.adapter != null);
			settle(1500);
			screen("popular", popular);
			layout(popular);
			popular.listView.getChildAt(0).performClick();
			Popular_recomProductActivity topic = next(popular, Popular_recomProductActivity.class);
			waitFor(() -> topic.adapter != null);
			settle(1500);
			screen("topic", topic);

			RaiseActivity raise = start(RaiseActivity.class, tab(tabbar, "raise"));
			waitFor(() -> raise.items != null);
			screen("raise", raise);
			raise.findViewById(R.id.tv1_1).performClick();
			RaiseWebActivity article = next(raise, RaiseWebActivity.class);
			// The article page has no adapter to wait for, so the looper clock is advanced 1.5 s
			// instead.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			screen("article", article);

			screen("find", start(FindActivity.class, tab(tabbar, "find")));

			MeActivity me = start(MeActivity.class, tab(tabbar, "me"));
			screen("me", me);
			me.findViewById(R.id.tv2_1).performClick();
			CollectActivity collect = next(me, CollectActivity.class);
			settle(1500);
			screen("collect", collect);
			me.findViewById(R.id.tv3_1).performClick();
			SetActivity set = next(me, SetActivity.class);
			screen("set", set);
			set.findViewById(R.id.tv_2).performClick();
			screen("about", next(set, AboutActivity.class));
		} finally {
			Host.stop();
		}
	}

	/**
	 * The intent a tab spec holds as its content, read through the TabHost and TabSpec shadows.
	 */
	private static android.content.Intent tab(TabbarActivity tabbar, String tag) {
		return shadowOf(shadowOf(tabbar.tabHost).getSpecByTag(tag)).getContentAsIntent();
	}

	/**
	 * Measures and lays out the decor view at the display's pixel size, 720 by 1280 for these
	 * qualifiers.
	 */
	private static View layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		return root;
	}

	/** Prints one line of what the screen shows and saves its screenshot. */
	private static void screen(String name, Activity activity) throws Exception {
		View root = layout(activity);
		StringBuilder line = new StringBuilder(name).append(":");
		describe(root, line);
		// Caps the printed line at 400 characters.
		System.out.println(line.length() > 400 ? line.substring(0, 400) + " …" : line);
		// Uses the size from the layout above; createBitmap throws if the width or height is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Depth-first over shown views: a hidden view is skipped with its whole subtree, a list adds
	 * its adapter count, and non-empty text is appended.
	 */
	private static void describe(View view, StringBuilder line) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof ListView) {
			line.append(" [rows ").append(((ListView) view).getAdapter() == null ? 0
					: ((ListView) view).getAdapter().getCount()).append("]");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				describe(((ViewGroup) view).getChildAt(i), line);
			}
		}
	}
}
