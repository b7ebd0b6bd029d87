/*
 * Settings screen with a back button and rows for about, sharing and cache clearing. onCreate
 * sizes three row layouts from the screen width, then prepares one share service with the same
 * text, title, link and icon for each share target. Last, it attaches one listener per row, each
 * built with this activity. setupShare runs before the listeners are attached, so shareService and
 * shareText are already set when a listener can first fire.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;
import com.umeng.socialize.bean.g;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.r;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class SetActivity extends Activity {

	private ImageView backButton ;
	private TextView aboutText;
	private TextView shareFriendText;
	private TextView clearCacheText;
	private TextView versionText;
	
	private LinearLayout.LayoutParams layout1Params;
	private LinearLayout.LayoutParams layout2Params;
	private LinearLayout.LayoutParams layout3Params;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	
	/**
	 * Assigned once in setupShare; every content object and the platform order are attached to
	 * this same instance.
	 */
	UMSocialService shareService = null;
	private String shareText = null;
	private String shareUrl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		
		//绑定控件
		bindViews();
		//设置分享内容
		setupShare();
		//绑定监听
		bindClickListeners();
	}
	
	private void setupShare(){
		//设置分享内容
		shareUrl = "http://app.mi.com/detail/87923";
		// The app name comes from R.string.app_name at run time, so renaming the app changes the
		// shared text without touching this line.
		shareText = "我在用《" + this.getResources().getString(R.string.app_name) + "》软件，感言：每天特价，优惠超值购，活动奖品天天有,分享给身边的你!";
		//获取分享服务
		shareService = com.umeng.socialize.controller.a_2.a("com.umeng.share", null);
		//设置微信好友
		new com.umeng.socialize.weixin.a.a_2(SetActivity.this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET").i();
		// Each target block constructs an object and calls its i(), then fills a content object
		// with shareText, the app name in 《》, shareUrl and icon_1024, and passes it to
		// shareService.a. A new target needs a block of the same shape.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.d(shareText);
		weixinContent.a("《" + SetActivity.this.getResources().getString(R.string.app_name) + "》");//分享标题
		weixinContent.b(shareUrl);
		weixinContent.a(new UMImage(this, R.drawable.icon_1024));
		shareService.a(weixinContent);
		//设置微信朋友圈
		com.umeng.socialize.weixin.a.a_2 circleHandler = new com.umeng.socialize.weixin.a.a_2(SetActivity.this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		circleHandler.d(true);
		circleHandler.i();
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.d(shareText);
		circleMedia.a("《" + SetActivity.this.getResources().getString(R.string.app_name) + "》");
		circleMedia.a(new UMImage(this, R.drawable.icon_1024));
		circleMedia.b(shareUrl);
		shareService.a(circleMedia);
		//设置QQ好友
		new com.umeng.socialize.sso.m().i();

		new r(SetActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").i();
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.d(shareText);
		qqShareContent.a("《" + SetActivity.this.getResources().getString(R.string.app_name) + "》");
		qqShareContent.a(new UMImage(this, R.drawable.icon_1024));
		qqShareContent.b(shareUrl);
		shareService.a(qqShareContent);

		//设置QQ空间
		new com.umeng.socialize.sso.b_2(SetActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").i();
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.d(shareText);
		qzone.b(shareUrl);
		qzone.a("《" + SetActivity.this.getResources().getString(R.string.app_name) + "》");
		qzone.a(new UMImage(this, R.drawable.icon_1024));
		shareService.a(qzone);
		//设置短信
		new com.umeng.socialize.sso.p().i();
		shareService.c().a(new com.umeng.socialize.sso.p());
		shareService.c().a(g.WEIXIN_CIRCLE, g.WEIXIN, g.QQ, g.QZONE, g.SMS, g.TENCENT); //设置平台排序
		//设置分享的内容
		shareService.a(shareText);
		//设置分享图片
		shareService.a(new UMImage(SetActivity.this, R.drawable.icon_1024));
	}
	
	/**
	 * 绑定控件
	 */
	private void bindViews() {
		backButton = (ImageView)this.findViewById(R.id.back);
		versionText = (TextView)this.findViewById(R.id.tv_number);
		aboutText = (TextView)this.findViewById(R.id.tv_2);
		shareFriendText = (TextView)this.findViewById(R.id.tv_3);
		clearCacheText = (TextView)this.findViewById(R.id.tv_4);
		layout1	= (LinearLayout)this.findViewById(R.id.rl1);
		layout2 = (LinearLayout)this.findViewById(R.id.ll2);
		layout3 = (LinearLayout)this.findViewById(R.id.ll3);
		// Rows take the full screen width in pixels and a height against a base of 72: at 720 px
		// the heights are 100, 200 and 100, and at 1080 px they are 150, 300 and 150. The middle
		// row is always twice the others, up to integer rounding.
		layout1Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*10/72);
		layout2Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*20/72);
		layout3Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*10/72);
		layout1.setLayoutParams(layout1Params);
		layout2.setLayoutParams(layout2Params);
		layout3.setLayoutParams(layout3Params);
	}

	/**
	 * 绑定监听
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(new SetFinishClickListener(this));
		aboutText.setOnClickListener(new SetAboutClickListener(this));
		shareFriendText.setOnClickListener(new SetShareClickListener(this));
		clearCacheText.setOnClickListener(new SetClearCacheClickListener(this));
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		//友盟统计:启动页面统计
		f.a("设置");
		// Same page name string as in onPause; keep both in step.
		f.b(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		//友盟统计:结束页面统计
		f.b("设置");
		f.a(this);
	}

}
