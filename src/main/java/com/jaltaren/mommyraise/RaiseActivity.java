/*
 * Shows four groups of tappable options (12, 9, 9 and 13 TextViews), each group under a header
 * row, and opens a page for the tapped option. onCreate sets the layout, binds and sizes the views
 * from the screen width, and starts a background RaiseLoader that receives this activity. It then
 * gives every option its own listener, also built with this activity. openItem maps a 1-based
 * group and item number onto the loaded items lists and passes that entry's title and url to
 * RaiseWebActivity. The back key returns to the main tab instead of finishing this screen.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.util.AppUrls;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.NetworkUtil;
import com.jaltaren.mommyraise.model.Question;
import com.umeng.a.f;

import java.util.List;

public class RaiseActivity extends Activity{
	
	/**
	 * One LayoutParams instance is shared by all four header rows, so changing its fields resizes
	 * every one of them; middleRowParams is shared the same way by the first three detail panels.
	 */
	private LinearLayout.LayoutParams headerRowParams;
	private LinearLayout.LayoutParams middleRowParams;
	private LinearLayout.LayoutParams bottomRowParams;
	
	private LinearLayout row1Layout;//第一行
	private LinearLayout row2Layout;
	private LinearLayout row3Layout;
	private LinearLayout row4Layout;
	
	/**
	 * Detail panels under each header; the fourth gets bottomRowParams and is taller than the
	 * other three.
	 */
	private LinearLayout row1DetailLayout;//中间各行
	private LinearLayout row2DetailLayout;
	private LinearLayout row3DetailLayout;
	private LinearLayout row4DetailLayout;
	
	//第一行选项
	private TextView row1Text1 ;
	private TextView row1Text2 ;
	private TextView row1Text3 ;
	private TextView row1Text4 ;
	private TextView row1Text5 ;
	private TextView row1Text6 ;
	private TextView row1Text7 ;
	private TextView row1Text8 ;
	private TextView row1Text9 ;
	private TextView row1Text10;
	private TextView row1Text11;
	private TextView row1Text12;
	
	//第二行选项
	private TextView row2Text1 ;
	private TextView row2Text2 ;
	private TextView row2Text3 ;
	private TextView row2Text4 ;
	private TextView row2Text5 ;
	private TextView row2Text6 ;
	private TextView row2Text7 ;
	private TextView row2Text8 ;
	private TextView row2Text9 ;//第二行最后一个
	
	//第三行选项
	private TextView row3Text1;
	private TextView row3Text2;
	private TextView row3Text3;
	private TextView row3Text4;
	private TextView row3Text5;
	private TextView row3Text6;
	private TextView row3Text7;
	private TextView row3Text8;
	private TextView row3Text9;
	
	//第四行选项
	private TextView row4Text1 ;
	private TextView row4Text2 ;
	private TextView row4Text3 ;
	private TextView row4Text4 ;
	private TextView row4Text5 ;
	private TextView row4Text6 ;
	private TextView row4Text7 ;
	private TextView row4Text8 ;
	private TextView row4Text9 ;
	private TextView row4Text10;
	private TextView row4Text11;
	private TextView row4Text12;
	private TextView row4Text13;
	
	/**
	 * Assigned in loadData just before the loader thread starts, so it is already set when that
	 * thread begins.
	 */
	String serverUrl;
	DataLoader dataCache = new DataLoader();
	/**
	 * Stays null until loaded; openItem reads it as items.get(group - 1).get(item - 1), and checks
	 * for null first.
	 */
	List<List<Question>> items = null;
	/**
	 * Created once per activity instance and given a reference to it.
	 */
	Handler uiHandler = new RaiseHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The layout must be set first, since bindViews looks its views up in it. bindViews must
		// in turn run before bindClickListeners, which calls setOnClickListener on the fields
		// bindViews fills.
		setContentView(R.layout.activity_raise);
		
		//绑定控件
		bindViews();

		//加载数据
		loadData();
		
		//绑定监听
		bindClickListeners();
		
	}
	
	private void loadData(){
		// Thread.start makes writes done before it visible to the new thread, so the loader sees
		// this value.
		serverUrl = AppUrls.MUYING_CHANGE_URL;
		// The load runs off the main thread and onCreate carries on at once, so items can still be
		// null when the options become tappable.
		new Thread(new RaiseLoader(this)).start();
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		row1Layout = (LinearLayout)this.findViewById(R.id.ll1);
		row2Layout = (LinearLayout)this.findViewById(R.id.ll2);
		row3Layout = (LinearLayout)this.findViewById(R.id.ll3);
		row4Layout = (LinearLayout)this.findViewById(R.id.ll4);
		// Header height scales with width against a 720 px base: 720 px gives 96, and 1080 px
		// gives 1080*96/720 = 144. Integer division drops the remainder, so 500 px gives 66.
		headerRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.getScreenWidth()*96/720);
		row1Layout.setLayoutParams(headerRowParams);
		row2Layout.setLayoutParams(headerRowParams);
		row3Layout.setLayoutParams(headerRowParams);
		row4Layout.setLayoutParams(headerRowParams);

		row1DetailLayout = (LinearLayout)this.findViewById(R.id.ll1_1);
		row2DetailLayout = (LinearLayout)this.findViewById(R.id.ll2_1);
		row3DetailLayout = (LinearLayout)this.findViewById(R.id.ll3_1);
		row4DetailLayout = (LinearLayout)this.findViewById(R.id.ll4_1);
		// Detail panels take 300/720 of the width and the fourth takes 400/720: at 1080 px they
		// are 450 and 600 pixels tall.
		middleRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.getScreenWidth()*300/720);
		bottomRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.getScreenWidth()*400/720);
		row1DetailLayout.setLayoutParams(middleRowParams);
		row2DetailLayout.setLayoutParams(middleRowParams);
		row3DetailLayout.setLayoutParams(middleRowParams);
		row4DetailLayout.setLayoutParams(bottomRowParams);

		//第一行选项
		row1Text1 = (TextView)this.findViewById(R.id.tv1_1);
		row1Text2 = (TextView)this.findViewById(R.id.tv1_2);
		row1Text3 = (TextView)this.findViewById(R.id.tv1_3);
		row1Text4 = (TextView)this.findViewById(R.id.tv1_4);
		row1Text5 = (TextView)this.findViewById(R.id.tv1_5);
		row1Text6 = (TextView)this.findViewById(R.id.tv1_6);
		row1Text7 = (TextView)this.findViewById(R.id.tv1_7);
		row1Text8 = (TextView)this.findViewById(R.id.tv1_8);
		row1Text9 = (TextView)this.findViewById(R.id.tv1_9);
		row1Text10 = (TextView)this.findViewById(R.id.tv1_10);
		row1Text11 = (TextView)this.findViewById(R.id.tv1_11);
		row1Text12 = (TextView)this.findViewById(R.id.tv1_12);
		
		//第二行选项
		row2Text1 = (TextView)this.findViewById(R.id.tv2_1); 
		row2Text2 = (TextView)this.findViewById(R.id.tv2_2);
		row2Text3 = (TextView)this.findViewById(R.id.tv2_3);
		row2Text4 = (TextView)this.findViewById(R.id.tv2_4);
		row2Text5 = (TextView)this.findViewById(R.id.tv2_5);
		row2Text6 = (TextView)this.findViewById(R.id.tv2_6);
		row2Text7 = (TextView)this.findViewById(R.id.tv2_7);
		row2Text8 = (TextView)this.findViewById(R.id.tv2_8);
		row2Text9 = (TextView)this.findViewById(R.id.tv2_9);
		
		//第三行选项
		row3Text1 = (TextView)this.findViewById(R.id.tv3_1);
		row3Text2 = (TextView)this.findViewById(R.id.tv3_2);
		row3Text3 = (TextView)this.findViewById(R.id.tv3_3);
		row3Text4 = (TextView)this.findViewById(R.id.tv3_4);
		row3Text5 = (TextView)this.findViewById(R.id.tv3_5);
		row3Text6 = (TextView)this.findViewById(R.id.tv3_6);
		row3Text7 = (TextView)this.findViewById(R.id.tv3_7);
		row3Text8 = (TextView)this.findViewById(R.id.tv3_8);
		row3Text9 = (TextView)this.findViewById(R.id.tv3_9);
		
		//第四行选项
		row4Text1 = (TextView)this.findViewById(R.id.tv4_1); 
		row4Text2 = (TextView)this.findViewById(R.id.tv4_2);
		row4Text3 = (TextView)this.findViewById(R.id.tv4_3);
		row4Text4 = (TextView)this.findViewById(R.id.tv4_4);
		row4Text5 = (TextView)this.findViewById(R.id.tv4_5);
		row4Text6 = (TextView)this.findViewById(R.id.tv4_6);
		row4Text7 = (TextView)this.findViewById(R.id.tv4_7);
		row4Text8 = (TextView)this.findViewById(R.id.tv4_8);
		row4Text9 = (TextView)this.findViewById(R.id.tv4_9);
		row4Text10 = (TextView)this.findViewById(R.id.tv4_10);
		row4Text11 = (TextView)this.findViewById(R.id.tv4_11);
		row4Text12 = (TextView)this.findViewById(R.id.tv4_12);
		row4Text13 = (TextView)this.findViewById(R.id.tv4_13);

		//分辨率任性调整字体
		if(DisplayUtil.getScreenWidth()<=720 && DisplayUtil.getScreenWidth()>480){
			// Widths in (480, 720] get 12, and setTextSize(float) counts in scaled pixels. Screens
			// wider than 720 keep the sizes from the layout file.
			row1Text1.setTextSize(12);
			row1Text2.setTextSize(12);
			row1Text3.setTextSize(12);
			row1Text4.setTextSize(12);
			row1Text5.setTextSize(12);
			row1Text6.setTextSize(12);
			row1Text7.setTextSize(12);   
			row1Text8.setTextSize(12);
			row1Text9.setTextSize(12);
			row1Text10.setTextSize(12);
			row1Text11.setTextSize(12);
			row1Text12.setTextSize(12);

			row4Text1.setTextSize(12);
			row4Text2.setTextSize(12);
			row4Text3.setTextSize(12);
			row4Text4.setTextSize(12);
			row4Text5.setTextSize(12);
			row4Text6.setTextSize(12);
			row4Text7.setTextSize(12);   
			row4Text8.setTextSize(12);
			row4Text9.setTextSize(12);
			row4Text10.setTextSize(12);
			row4Text11.setTextSize(12);
			row4Text12.setTextSize(12);
			row4Text13.setTextSize(12);
			
			row2Text1.setTextSize(12);
			row2Text2.setTextSize(12);
			row2Text3.setTextSize(12);
			row2Text4.setTextSize(12);
			row2Text5.setTextSize(12);
			row2Text6.setTextSize(12);
			row2Text7.setTextSize(12);
			row2Text8.setTextSize(12);
			row2Text9.setTextSize(12);

			row3Text1.setTextSize(12);
			row3Text2.setTextSize(12);
			row3Text3.setTextSize(12);
			row3Text4.setTextSize(12);
			row3Text5.setTextSize(12);
			row3Text6.setTextSize(12);
			row3Text7.setTextSize(12);
			row3Text8.setTextSize(12);
			row3Text9.setTextSize(12);
		}
		// This branch never overlaps the one above, so at most one size applies: a 480 px screen
		// gets 11 and a 481 px screen gets 12.
		if(DisplayUtil.getScreenWidth()<=480){
			row1Text1.setTextSize(11);
			row1Text2.setTextSize(11);
			row1Text3.setTextSize(11);
			row1Text4.setTextSize(11);
			row1Text5.setTextSize(11);
			row1Text6.setTextSize(11);
			row1Text7.setTextSize(11);
			row1Text8.setTextSize(11);
			row1Text9.setTextSize(11);
			row1Text10.setTextSize(11);
			row1Text11.setTextSize(11);
			row1Text12.setTextSize(11);

			row4Text1.setTextSize(11);
			row4Text2.setTextSize(11);
			row4Text3.setTextSize(11);
			row4Text4.setTextSize(11);
			row4Text5.setTextSize(11);
			row4Text6.setTextSize(11);
			row4Text7.setTextSize(11);
			row4Text8.setTextSize(11);
			row4Text9.setTextSize(11);
			row4Text10.setTextSize(11);
			row4Text11.setTextSize(11);
			row4Text12.setTextSize(11);
			row4Text13.setTextSize(11);
			
			row2Text1.setTextSize(11);
			row2Text2.setTextSize(11);
			row2Text3.setTextSize(11);
			row2Text4.setTextSize(11);
			row2Text5.setTextSize(11);
			row2Text6.setTextSize(11);
			row2Text7.setTextSize(11);
			row2Text8.setTextSize(11);
			row2Text9.setTextSize(11);

			row3Text1.setTextSize(11);
			row3Text2.setTextSize(11);
			row3Text3.setTextSize(11);
			row3Text4.setTextSize(11);
			row3Text5.setTextSize(11);
			row3Text6.setTextSize(11);
			row3Text7.setTextSize(11);
			row3Text8.setTextSize(11);
			row3Text9.setTextSize(11);
		}
	}
	
	/**
	 * 绑定监听
	 */
	private void bindClickListeners() {
		// Each option has its own listener class rather than one shared class with an index.
		// Adding an option therefore needs a new field, a findViewById line, a size line in each
		// branch and a listener line here.
		row1Text1.setOnClickListener(new RaiseOption1_1Listener(this));
		row1Text2.setOnClickListener(new RaiseOption1_2Listener(this));
		row1Text3.setOnClickListener(new RaiseOption1_3Listener(this));
		row1Text4.setOnClickListener(new RaiseOption1_4Listener(this));
		row1Text5.setOnClickListener(new RaiseOption1_5Listener(this));
		row1Text6.setOnClickListener(new RaiseOption1_6Listener(this));
		row1Text7.setOnClickListener(new RaiseOption1_7Listener(this));
		row1Text8.setOnClickListener(new RaiseOption1_8Listener(this));
		row1Text9.setOnClickListener(new RaiseOption1_9Listener(this));
		row1Text10.setOnClickListener(new RaiseOption1_10Listener(this));
		row1Text11.setOnClickListener(new RaiseOption1_11Listener(this));
		row1Text12.setOnClickListener(new RaiseOption1_12Listener(this));
		
		row2Text1.setOnClickListener(new RaiseOption2_1Listener(this));
		row2Text2.setOnClickListener(new RaiseOption2_2Listener(this));
		row2Text3.setOnClickListener(new RaiseOption2_3Listener(this));
		row2Text4.setOnClickListener(new RaiseOption2_4Listener(this));
		row2Text5.setOnClickListener(new RaiseOption2_5Listener(this));
		row2Text6.setOnClickListener(new RaiseOption2_6Listener(this));
		row2Text7.setOnClickListener(new RaiseOption2_7Listener(this));
		row2Text8.setOnClickListener(new RaiseOption2_8Listener(this));
		row2Text9.setOnClickListener(new RaiseOption2_9Listener(this));
		
		row3Text1.setOnClickListener(new RaiseOption3_1Listener(this));
		row3Text2.setOnClickListener(new RaiseOption3_2Listener(this));
		row3Text3.setOnClickListener(new RaiseOption3_3Listener(this));
		row3Text4.setOnClickListener(new RaiseOption3_4Listener(this));
		row3Text5.setOnClickListener(new RaiseOption3_5Listener(this));
		row3Text6.setOnClickListener(new RaiseOption3_6Listener(this));
		row3Text7.setOnClickListener(new RaiseOption3_7Listener(this));
		row3Text8.setOnClickListener(new RaiseOption3_8Listener(this));
		row3Text9.setOnClickListener(new RaiseOption3_9Listener(this));
		
		row4Text1.setOnClickListener(new RaiseOption4_1Listener(this));
		row4Text2.setOnClickListener(new RaiseOption4_2Listener(this));
		row4Text3.setOnClickListener(new RaiseOption4_3Listener(this));
		row4Text4.setOnClickListener(new RaiseOption4_4Listener(this));
		row4Text5.setOnClickListener(new RaiseOption4_5Listener(this));
		row4Text6.setOnClickListener(new RaiseOption4_6Listener(this));
		row4Text7.setOnClickListener(new RaiseOption4_7Listener(this));
		row4Text8.setOnClickListener(new RaiseOption4_8Listener(this));
		row4Text9.setOnClickListener(new RaiseOption4_9Listener(this));
		row4Text10.setOnClickListener(new RaiseOption4_10Listener(this));
		row4Text11.setOnClickListener(new RaiseOption4_11Listener(this));
		row4Text12.setOnClickListener(new RaiseOption4_12Listener(this));
		row4Text13.setOnClickListener(new RaiseOption4_13Listener(this));
		
	}
	
	/**
	 * 打开百科子目录内容
	 */
	final void openItem(int jsonGroupId,int jsonItemId){
		// Ids are 1-based: (1, 1) reads items.get(0).get(0). Without a network, or before items
		// has loaded, only a toast is shown and items is not read.
		if(NetworkUtil.isNetworkAvailable(this) && items != null){

			//友盟统计
			f.b(RaiseActivity.this, "click_raise",items.get(jsonGroupId - 1).get(jsonItemId - 1).getTitle());
			
			// The extra keys titleContent and url are the ones RaiseWebActivity.readIntentExtras
			// reads, so renaming one side alone leaves that field null there. An id past the end
			// of either list throws IndexOutOfBoundsException, since only null is checked.
			Intent intent = new Intent(this, RaiseWebActivity.class);
			intent.putExtra("titleContent", items.get(jsonGroupId - 1).get(jsonItemId - 1).getTitle());
			intent.putExtra("url", items.get(jsonGroupId - 1).get(jsonItemId - 1).getUrl());
			
			startActivity(intent);
			
		}else{
			// The same message appears when items is still null, so a tap during loading looks
			// like a network problem to the user.
			Toast.makeText(RaiseActivity.this, "当前网络不稳定！请检查网络情况...", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so this activity is not finished. It checks
		// radio_main and selects the tab tagged main through holders kept in DisplayUtil.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回到首页
			DisplayUtil.getRadioGroup().check(R.id.radio_main);
			DisplayUtil.getTabHost().setCurrentTabByTag("main");
			return true;
		}  
		// Other keys get the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		//友盟统计:启动页面统计
		f.a("Tab_育儿经");
		// The page name string here is the same one passed in onPause; change both together.
		f.b(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		//友盟统计:结束页面统计
		f.b("Tab_育儿经");
		f.a(this);
	}

}
