/*
 * Home screen that builds a list with a banner-pager header and six category buttons, then fills
 * them from background threads. onCreate starts the push, update, feedback and statistics
 * services. initViews then inflates the header and footer, and initHeaderViews sizes the header
 * from the screen width and starts the banner download. refreshData and loadNextPage write pageUrl
 * and then start a runnable that is given this activity. While the activity is started, a
 * scheduler advances currentIndex every five seconds and posts message 1006 to handler.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.channel.ChannelUtil;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.data.ImageLoader;
import com.jaltaren.mommyraise.jpush.JPushUtil;
import com.jaltaren.mommyraise.model.AdData;
import com.jaltaren.mommyraise.model.ColumnGroup;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.myview.MyListView;
import com.jaltaren.mommyraise.myview.MyViewPager;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.RequestHelper;
import com.umeng.a.f;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @Description 程序首页
 */
public class MainActivity extends Activity {

    // 在列表之前的一些东西,在主活动中的内容
    MyListView listView;
    /**
     * Inflated from main_header and added as the list header, so the pager, dots and category
     * buttons are looked up inside it and not in the activity layout.
     */
    private View headerView;
    private ImageView topImage;
    /**
     * Shown at the start of every load by refreshData and loadNextPage.
     */
    RelativeLayout loadingLayout;
    MyViewPager viewPager;
    LinearLayout dotContainer;
    // ****************************
    // 轮播图内容
    private ScheduledExecutorService scheduler;// 创建线程的
    /**
     * Built by showBanners with one ImageView per entry of banners, in the same order. It stays
     * null until then, and while it is null BannerAutoScrollTask skips its turn.
     */
    private List<ImageView> bannerViews; // 轮播图里的内容
    private List<String> bannerLinks;
    private List<String> bannerUrls;
    // ****************************
    // 照片内容
    private LinearLayout viewPagerContainer, bottomBar, spareLayout;
    private LinearLayout.LayoutParams barParams, spareParams;
    private List<ColumnGroup> productItems;
    int bannerCount;
    private List<String> imageUrls, titleList;
    private List<String> categoryUrls, categoryNames;
    private String spareUrl;
    private String spareTitle;
    private String spareLink;

    // ****************************
    // bottom category bar
    private TextView cat1Text, cat2Text, cat3Text, cat4Text, cat5Text,
            cat6Text;// 六个按钮

    // footer view
    View footerView;

    // 轮播图指示点
    private ImageView dot1Image, dot2Image, dot3Image, dot4Image, dot5Image,
            dot6Image, dot7Image, dot8Image;

    /**
     * Holds the eight dots in reverse id order: index 0 is the view with id dot8 and index 7 is
     * the view with id dot1.
     */
    ImageView[] dotImages;

    // 图标大小，默认为160
    private int imageSize = 160;

    // 图片参数
    LinearLayout.LayoutParams imageParams = null;

    /**
     * Full screen width by a third of it, e.g. 1080 by 360 pixels.
     */
    private LinearLayout.LayoutParams pagerParams = null;

    // RequestHelper
    RequestHelper requestHelper = new RequestHelper();
    // *****************
    // string
    String listUrl = null;

    // DATA
    List<AdData> banners = null; // 轮播表

    /**
     * Written on the scheduler thread and kept in 0..bannerViews.size()-1 by the modulo in
     * BannerAutoScrollTask.
     */
    int currentIndex = 0; // 标识现在的图表

    int selectedPage = 0;

    private int pageSize = 5;

    private int pendingPage = 0;

    /**
     * Sent as the cid value when loadBanners builds listUrl.
     */
    private int categoryId = 0; // 标识种类的id

    List<Product2> newProducts = null;

    List<Product2> hotProducts = null;

    DataLoader dataCache = new DataLoader();

    String pageUrl = null;

    BuyAdapter mainAdapter = null;

    /**
     * Page number put into pageUrl; starts at 1, so page 2 gives MUYING_INDEX_URL + "?page=2".
     */
    int page = 1;

    /**
     * Built in a field initializer, so it is bound to the main thread's looper; messages posted to
     * it from the worker threads and the scheduler are handled there.
     */
    Handler handler = new MainMessageHandler(this);
    /**
     * @Description 刷新列表goods
     */
    final void refreshData() {
        // pageUrl is written before Thread.start, and start makes that write visible to the new
        // thread.
        pageUrl = AppUrls.MUYING_INDEX_URL + "?page=" + page;
        loadingLayout.setVisibility(View.VISIBLE);
        // Only a full refresh shows the footer; loadNextPage leaves its visibility as it is.
        footerView.setVisibility(View.VISIBLE);
        new Thread(new MainLoadRunnable(this)).start();
    }

    /**
     * Same URL rule as refreshData, but it runs MainMoreRunnable and does not touch the footer.
     */
    final void loadNextPage() {
        pageUrl = AppUrls.MUYING_INDEX_URL + "?page=" + page;
        loadingLayout.setVisibility(View.VISIBLE);
        new Thread(new MainMoreRunnable(this)).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Push
        JPushInterface.setDebugMode(false);
        // Push is initialised before the broadcast receiver for push messages is registered.
        JPushInterface.init(this);

        // Register message receiver for pushing
        registerMessageReceiver();

        // 版本更新
        UmengUpdateAgent.c(false);
        UmengUpdateAgent.c(this);
        UmengUpdateAgent.b(false);

        // 检查用户反馈
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.c();

        f.d(false);

        // initViews must come first: refreshData uses loadingLayout and footerView, and the
        // listener setup uses views that initViews finds.
        initViews();
        refreshData();
        bindCategoryClicks();
        bindRefreshListeners();
        initStatistics();

    }

    private void initStatistics() {
        // Tags statistics with the channel name that ChannelUtil reads for this context.
        StatService.setAppChannel(this, ChannelUtil.getChannel(this), true);
        StatService.setOn(this, 1);
        StatService.setDebugOn(false);
    }

    // **************************************************************************************************************

    // --- UI SECTION -----------------------------------------

    private void initViews() {
        listView = (MyListView) findViewById(R.id.lv);
        topImage = (ImageView) findViewById(R.id.top);
        loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);

        listView.setTopView(topImage);

        // Half the screen width, e.g. 540 on a 1080-pixel screen, giving a square imageParams.
        imageSize = DisplayUtil.getScreenWidth() / 2;
        imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);

        // Inflate header view
        headerView = this.getLayoutInflater()
                .inflate(R.layout.main_header, null);

        // Find the header's views
        initHeaderViews();

        // The header is added before the footer, and both are added before any adapter is set on
        // the list.
        listView.addHeaderView(headerView);

        // initFooterview
        footerView = this.getLayoutInflater()
                .inflate(R.layout.footer, null);
        listView.addFooterView(footerView);
    }

    private void initHeaderViews() {
        viewPagerContainer = (LinearLayout) headerView
                .findViewById(R.id.ll_vPager);
        bottomBar = (LinearLayout) headerView.findViewById(R.id.ll_bar);

        viewPager = (MyViewPager) headerView.findViewById(R.id.vPager);// vPager处的图片

        cat1Text = (TextView) headerView.findViewById(R.id.cat_1);// 加载六个按钮
        cat2Text = (TextView) headerView.findViewById(R.id.cat_2);
        cat3Text = (TextView) headerView.findViewById(R.id.cat_3);
        cat4Text = (TextView) headerView.findViewById(R.id.cat_4);
        cat5Text = (TextView) headerView.findViewById(R.id.cat_5);
        cat6Text = (TextView) headerView.findViewById(R.id.cat_6);

        pagerParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(),
                DisplayUtil.getScreenWidth() / 3);
        viewPagerContainer.setLayoutParams(pagerParams);

        // 69/72 of the width by 30/72 of it, e.g. 1035 by 450 on a 1080-pixel screen.
        barParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() * 69 / 72,
                DisplayUtil.getScreenWidth() * 30 / 72);
        bottomBar.setLayoutParams(barParams);

        // The system telephony service, used only to read deviceId just below.
        telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // deviceId must be read before loadBanners below, because that method puts it into
        // listUrl.
        deviceId = telephonyManager.getDeviceId();

        dotContainer = (LinearLayout) headerView.findViewById(R.id.ll_dot);
        dot1Image = (ImageView) headerView.findViewById(R.id.dot8);
        dot2Image = (ImageView) headerView.findViewById(R.id.dot7);
        dot3Image = (ImageView) headerView.findViewById(R.id.dot6);
        dot4Image = (ImageView) headerView.findViewById(R.id.dot5);
        dot5Image = (ImageView) headerView.findViewById(R.id.dot4);
        dot6Image = (ImageView) headerView.findViewById(R.id.dot3);
        dot7Image = (ImageView) headerView.findViewById(R.id.dot2);
        dot8Image = (ImageView) headerView.findViewById(R.id.dot1);
        dotImages = new ImageView[]{dot1Image, dot2Image, dot3Image,
                dot4Image, dot5Image, dot6Image, dot7Image, dot8Image};

        loadBanners();
    }

    private void loadBanners() {
        // deviceId is joined directly onto the base URL, and categoryId follows as the cid
        // parameter.
        listUrl = AppUrls.SPECIAL_TOPIC_PAGE_URL + deviceId + "&cid="
                + categoryId;

        // The download runs off the main thread; DataLoadTask is given this activity.
        new Thread(new DataLoadTask(this)).start();
    }

    private void bindCategoryClicks() {
        // The banner listener and the six category listeners are each given this activity.
        viewPager.setOnBannerClickListener(new BannerClickHandler(this));
        cat1Text.setOnClickListener(new PregnancyCategoryListener(this));
        cat2Text.setOnClickListener(new Age0To6MonthsListener(this));
        cat3Text.setOnClickListener(new Age6To12MonthsListener(this));
        cat4Text.setOnClickListener(new Age1To3YearsListener(this));
        cat5Text.setOnClickListener(new Age3To6YearsListener(this));
        cat6Text.setOnClickListener(new Age6To14YearsListener(this));
    }

    /**
     * Creates views and sets the pager adapter, so it must run on the main thread, and banners
     * must be non-null. Each image shows banner_unload until it loads. Once bannerViews is filled,
     * the auto-scroll task starts advancing.
     */
    protected void showBanners() {
        ImageLoader imageLoader = new ImageLoader(this);
        bannerViews = new ArrayList<ImageView>();
        for (int i = 0; i < banners.size(); i++) {
            ImageView iv = new ImageView(this);
            imageLoader.display(banners.get(i).getImageUrl(), this, iv,
                    400, R.drawable.banner_unload);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerViews.add(iv);
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    private void bindRefreshListeners() {
        topImage.setOnClickListener(new ScrollToTopListener(this));
        listView.setOnRefreshListener(new MainRefreshListener(this));
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * The pager pages are the prebuilt bannerViews, while the count comes from banners.
     * showBanners keeps both the same length by building one view per banner.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((MyViewPager) container).addView(bannerViews.get(position));
            return bannerViews.get(position);
        }

        /**
         * Only detaches the view from the pager; it stays in bannerViews and is added again when
         * the page comes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((MyViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    // ---- INNER CLASSES --------------------------------------
    private class BannerAutoScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // This runs on the scheduler thread, so it only advances the index and posts
                // message 1006 without touching any view. Until showBanners has filled bannerViews
                // it skips its turn. The index wraps: with 3 banners it goes 1, 2, 0, 1.
                if (bannerViews == null || bannerViews.isEmpty()) {
                    return;
                }
                currentIndex = (currentIndex + 1) % bannerViews.size();
                handler.sendMessage(handler.obtainMessage(1006));
            }
        }
    }

    // ------ LIFE CYCLE --------------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // A new executor is needed on each start because onStop shuts the old one down, and a
        // shut-down executor rejects new tasks. The first tick comes after one second, then one
        // every five seconds.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // 每隔一段时间切换当前显示的图片
        scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(), 1, 5,
                TimeUnit.SECONDS);
    }

    @Override
    public void onResume() {
        // Static flag set while the home screen is in front and cleared in onPause.
        resumed = true;
        super.onResume();
        f.a("Tab_首页");
        f.b(this);
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
        f.b("Tab_首页");
        f.a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticks so no 1006 messages are posted while the activity is stopped.
        scheduler.shutdown();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    // For Pushing start------------------------------------

    public static boolean resumed = false;

    // for receive customer msg from jpush server
    private MessageReceiver messageReceiver;
    private TelephonyManager telephonyManager;
    private String deviceId;

    /**
     * The only action MessageReceiver reacts to; the three constants below are the extra keys read
     * from its intent.
     */
    public static final String messageReceivedAction = "com.jaltaren.mommyraise.MESSAGE_RECEIVED_ACTION";
    public static final String titleExtra = "title";
    public static final String messageExtra = "message";
    public static final String extrasExtra = "extras";

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (messageReceivedAction.equals(intent.getAction())) {
                String message = intent.getStringExtra(messageExtra);
                String extras = intent.getStringExtra(extrasExtra);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                // The extras line is added only when JPushUtil.isEmpty says the extras are not
                // empty.
                if (!JPushUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                showMessage(showMsg.toString());
            }
        }
    }

    // Received push messages are not displayed.
    private void showMessage(String show) {
    }

    /**
     * Called once from onCreate and unregistered in onDestroy; the filter has one action at
     * SYSTEM_HIGH_PRIORITY.
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(messageReceivedAction);
        registerReceiver(messageReceiver, filter);
    }

    // for Pushing end---------------------------------------

    // BackPress Start -------------------------------------
    private long lastBackPressTime = 0;

    /**
     * Every back event, both down and up, is consumed, so the default back handling never runs.
     * Only the first down event (repeat count 0) counts as a press, so holding the key does not
     * exit.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                handleBackPress();
            }
            flag = true;
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    private void handleBackPress() {
        // Exits only on a second press within 2000 ms. Presses at t=0 and t=1500 finish the
        // activity; presses at t=0 and t=2500 show the toast twice, because each toast resets
        // lastBackPressTime.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }


    // BackPress End ---------------------------------------
}
