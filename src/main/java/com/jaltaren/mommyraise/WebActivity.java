/*
 * Shows a web page in MyWebView under a toolbar. onCreate sets it up in a fixed order: findViews,
 * readIntent, loadWebPage, bindListeners. readIntent reads a flag, a title and a URL from the
 * Intent, and the flag picks the setup. Only flag 2001 appends the device id to the URL, builds
 * the share contents and checks ProductDao for the product. Flags 1302, 2002, 2003, 2004 and 2005
 * hide the collect and share buttons.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.db.ProductDao;
import com.jaltaren.mommyraise.myview.MyWebView;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.r;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class WebActivity extends Activity {

	private ImageView backButton = null;
	private ImageView refreshButton = null;
	private ImageView shareButton = null;
	ImageView collectButton = null;
	private ImageView forwardButton = null;
	private ImageView backOneButton=null;
	private TextView titleView = null;
	MyWebView webView = null;
	private String titleText = null;// 标题内容
	private String pageUrl = null;// URL地址
	/**
	 * 0 when the extra is missing. That matches no case in readIntent, so both buttons stay as
	 * laid out.
	 */
	private int flag = 0;// 判断从哪个activity传递过来
	/**
	 * 友盟分享以下代码段是关于友盟分享相关的变量定义
	 */
	UMSocialService shareService = null;
	private String shareText = null;
	private TelephonyManager telephonyManager;
	/** 设备唯一ID */
	private String deviceId;
	
	ProgressBar progressBar = null;
	
	Product2 product = null;
	/**
	 * Starts true and is recomputed only for flag 2001, from whether ProductDao finds the
	 * product's first id.
	 */
	boolean collected = true;
	/**
	 * Created only in the 2001 branch and stays null for other flags.
	 */
	ProductDao collectDao;

	
	/**
	 * loadWebPage fills in a default script only when this is null or empty, so a script already
	 * present is kept.
	 */
	String injectScript = null;

	LinearLayout popLayout = null;
	TextView popText = null;
	private ImageView popImage = null;
	String searchKeyword = null;
	/**
	 * Passed in onResume and onPause. readIntent changes it for flags 2002, 2003 and 2004 before
	 * the first onResume, so the string matches the page type.
	 */
	private String pageTitle = "商品详情页";

	Handler handler = new WebHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// readIntent needs titleView, collectButton, shareButton and deviceId from findViews, and
		// loadWebPage needs the pageUrl that readIntent sets, so this order must stay.
		findViews();// 获取布局控件实例
		readIntent();// 获取Intent数据
		loadWebPage();// 使用WEBVIEW载入页面
		bindListeners();// 对控件进行点击事件进行绑定
	}

	// 加载页面
	private void loadWebPage() {
		if(injectScript == null || "".equals(injectScript)){
			injectScript="var removead=document.getElementById('J_smartFrame');"+
						"removead.parentNode.removeChild(removead);"+
						"document.getElementById(\"smartAd\").style.visibility=\"hidden\";"+
						"document.title=document.title.replace(/折800|【天天特价】|一家网/g,'');"+
						"var tb_title1=document.querySelector(\".d-info\").innerHTML;"+
						"document.querySelector(\".d-info\").innerHTML=tb_title1.replace(/折800|【天天特价】|一家网/g,'');"+
						"document.getElementById('J_NoArea').innerHTML='<span>宝贝已抢光</span>';"+
						"var removetm=document.getElementById('-banner');"+
						"removetm.parentNode.removeChild(removetm);";
		}
		// The page's own scripts only run with JavaScript enabled.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDrawingCacheEnabled(true);
		webView.canGoBackOrForward(10);
		// pageUrl is the raw url extra or, for flag 2001, the url extra with the device id
		// appended.
		webView.loadUrl(pageUrl);// 载入页面
		webView.clearHistory();
	}

	private void readIntent() {
		com.umeng.a.f.b(this, "productclick");// 自定义事件统计
		// 读取Intent
		Intent intent = getIntent();
		// Missing extras give flag 0 and null for the title and the URL.
		flag = intent.getIntExtra("flag", 0);
		titleText = intent.getStringExtra("titleContent");
		pageUrl = intent.getStringExtra("url");
		// Shown for every flag except 1302, including the default 0.
		if (flag != 1302) {
			Toast.makeText(WebActivity.this, "您已进入淘宝网，请放心购物！",
					Toast.LENGTH_SHORT).show();
		}

		switch (flag) {
		case 2001:
			// Flag 2001 needs a Product2 under "bean", because its first price, first image and
			// first id are read below.
			product = (Product2) intent.getSerializableExtra("bean");
			new Thread(new WebLoadKeywordRunnable(this))
					.start();
			// deviceId was read in findViews. For example, a url ending in id=5 becomes
			// id=5&app_oid= followed by that id.
			pageUrl = intent.getStringExtra("url") + "&app_oid=" + deviceId;
			titleView.setText("淘宝网 " + titleText);
			// Replaces the default shareText from findViews with a message that carries the price,
			// the title and the rewritten pageUrl.
			shareText = "刚刚在《"
					+ this.getResources().getString(R.string.app_name)
					+ "》看到了很漂亮的宝贝，只要" + product.getFirstPrice()
					+ "元哦！分享给大家!"
					+ titleText + pageUrl;
			/**
			 * 友盟点击分享代码
			 */
			shareService= com.umeng.socialize.controller.a_2.a("com.umeng.share", null);
		
			// 设置微信支持
			com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(this,
					"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
			wxHandler.i();
			// Each of the four content objects below gets shareText, the same headline, pageUrl
			// and the product's first image before it is passed to shareService.
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			weixinContent.d(shareText);
			weixinContent.a("亲，优惠来了！");
			weixinContent.b(pageUrl);
			weixinContent.a(new UMImage(
					this, product.getFirstImage()));
			shareService.a(weixinContent);
			/**
			 * 友盟分享 ————微信朋友圈
			 * 
			 */
			com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(this,
					"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
			wxCircleHandler .d(true);
			wxCircleHandler.i();
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.d(shareText);
			circleMedia.a("亲，优惠来了！");
			circleMedia.a(new UMImage(
					this, product.getFirstImage()));
			circleMedia.b(pageUrl);
			shareService.a(circleMedia);
			new com.umeng.socialize.sso.m().i();
			/**
			 * 友盟分享 --- QQ
			 */
			r qqSsoHandler = new r(
					WebActivity.this, "YOUR_QQ_APP_ID",
					"YOUR_QQ_APP_KEY");
			qqSsoHandler.i();
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.d(shareText);
			qqShareContent.a("亲，优惠来了！");
			qqShareContent.a(new UMImage(
					this, product.getFirstImage()));
			qqShareContent.b(pageUrl);
			shareService.a(qqShareContent);

			/**
			 * 友盟分享 ---- QQ空间
			 */
			com.umeng.socialize.sso.b_2 QZoneSsoHandler = new com.umeng.socialize.sso.b_2(
					this, "YOUR_QQ_APP_ID",
					"YOUR_QQ_APP_KEY");
			QZoneSsoHandler .i();
			QZoneShareContent qzone = new QZoneShareContent();
			qzone .d(shareText);
			qzone .b(pageUrl);
			qzone .a("亲，优惠来了！");
			qzone .a(new UMImage(
					this, product.getFirstImage()));
			shareService.a(qzone );
						
			/**
			 * 选择分享平台
			 */
			shareService.c().a(g.WEIXIN_CIRCLE,g.WEIXIN,
					g.QQ,g.QZONE,g.SMS,g.RENREN,g.SINA,g.TENCENT);
			// shareText and the first image are also passed to shareService itself.
			shareService.a(shareText);
			shareService.a(new UMImage(this,
					product.getFirstImage()));
			// 是否有收藏数据
			collectDao = new ProductDao(this);
			// A stored record shows the web_collect_s icon and sets collected to true; no record
			// shows web_collect and sets it to false.
			if (collectDao.queryProduct(product.getFirstId()) != null) {
				collectButton.setImageResource(R.drawable.web_collect_s);
				collected = true;
			} else {
				collectButton.setImageResource(R.drawable.web_collect);
				collected = false;
			}
			break;
		case 1302:
			titleView.setText(titleText);
			// INVISIBLE hides the buttons while keeping their space, so the toolbar layout does
			// not shift.
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		case 2002: // 搜索的页面
			titleView.setText(titleText);
			pageTitle = "搜索页面";
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		// 2003 has no body of its own and falls through to 2004's branch.
		case 2003://轮播图页面
		case 2004:
				titleView.setText(titleText);
				pageTitle = "轮播图页面";
				collectButton.setVisibility(View.INVISIBLE);
				shareButton.setVisibility(View.INVISIBLE);
				intent.getStringExtra("adb");
				break;
		case 2005:
			titleView.setText(titleText);
			collectButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	// 获取各控件实例
	private void findViews() {
		backButton = (ImageView) findViewById(R.id.back);
		refreshButton = (ImageView) findViewById(R.id.refresh);
		collectButton = (ImageView) findViewById(R.id.collect);
		shareButton = (ImageView) findViewById(R.id.share);
		
		titleView = (TextView) findViewById(R.id.title);
		webView = (MyWebView) findViewById(R.id.webView);

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		forwardButton = (ImageView) findViewById(R.id.goOne);
		backOneButton = (ImageView) findViewById(R.id.backOne);
		popLayout = (LinearLayout) findViewById(R.id.web_pop);
		popText = (TextView) findViewById(R.id.web_pop_tv);
		popImage = (ImageView) findViewById(R.id.web_pop_iv);
		// Default share text, the app name inside title marks; flag 2001 replaces it.
		shareText = "《"
				+ this.getResources().getString(R.string.app_name) + "》";
		/**
		 *  获取设备的唯一编号
		 */
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Read here so that readIntent can append it to the URL. Reading it needs the phone-state
		// permission.
		deviceId = telephonyManager.getDeviceId();
	}

	// 事件绑定
	private void bindListeners() {
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		backButton.setOnClickListener(new WebCloseClickListener(this));
		refreshButton.setOnClickListener(new WebReloadClickListener(this));
		collectButton.setOnClickListener(new WebCollectClickListener(this));
		shareButton.setOnClickListener(new WebShareClickListener(this));
		forwardButton.setOnClickListener(new WebForwardClickListener(this));
		backOneButton.setOnClickListener(new WebBackClickListener(this));
		popLayout.setOnClickListener(new WebSearchClickListener(this));
		popImage.setOnClickListener(new WebHideClickListener(this));

	}

	// 统计友盟自定义事件
	@Override
	protected void onResume() {

		super.onResume();
		com.umeng.a.f.b(this);
		com.umeng.a.f.a(pageTitle);
	}

	// 统计友盟自定义事件
	@Override
	protected void onPause() {

		super.onPause();
		com.umeng.a.f.a(this);
		com.umeng.a.f.b(pageTitle);
	}
}
