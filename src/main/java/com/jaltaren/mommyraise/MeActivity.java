/*
 * Account tab screen that sizes four horizontal bars from the screen width and attaches a
 * listener, given this activity, to each of eight text entries. Back does not close it: it checks
 * the main radio button and switches the shared tab host, both got through DisplayUtil, to the
 * "discount" tab.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

public class MeActivity extends Activity{

    /* ***** TOP Bar section ********* */
    private TextView loginText = null;

    /* ***** bar1 ******* */
    private TextView orderText = null;
    private TextView cartText = null;
    private TextView logisticsText = null;
    /* ************ */

    /* ***** bar2 ******* */
    private TextView collectText = null;
    private TextView recentText = null;
    private TextView contactText = null;
    private TextView settingsText = null;
    /* ************ */

    /* ***** bar0 ******* */
    private LinearLayout barLayout = null;
    private LinearLayout.LayoutParams barParams = null;
    /* ************ */

    /* ***** bar1 ******* */
    private LinearLayout layout1 =null;
    private LinearLayout.LayoutParams layout1Params = null;
    /* ************ */

    /* ***** bar2 ******* */
    private LinearLayout layout2 =null;
    private LinearLayout.LayoutParams layout2Params = null;

    /* ************ */

    /* ***** bar3 ******* */
    private LinearLayout layout3 =null;
    private LinearLayout.LayoutParams layout3Params = null;
    /* ************ */


    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);

        // initViews must run first, because bindClicks attaches listeners to the views it finds.
        initViews();
        bindClicks();

    }

    private void initViews(){

        barLayout = (LinearLayout) findViewById(R.id.ll_bar);
        layout1 = (LinearLayout) findViewById(R.id.ll1);
        layout2 = (LinearLayout) findViewById(R.id.ll2);
        layout3 = (LinearLayout) findViewById(R.id.ll3);

        loginText = (TextView)findViewById(R.id.tv_0);
        orderText = (TextView)findViewById(R.id.tv1_1);
        cartText = (TextView)findViewById(R.id.tv1_2);
        logisticsText = (TextView)findViewById(R.id.tv1_3);
        collectText = (TextView)findViewById(R.id.tv2_1);
        recentText = (TextView)findViewById(R.id.tv2_2);
        contactText = (TextView)findViewById(R.id.tv2_3);
        settingsText = (TextView)findViewById(R.id.tv3_1);

        // Runs only after the four layouts have been found.
        initLayoutParams();
    }

    private void initLayoutParams(){

        // Each height is a fraction of the width: 32/72, then 30/72 twice, then 10/72. On a
        // 1080-pixel screen that gives 480, 450, 450 and 150.
        barParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*32/72);
        barLayout.setLayoutParams(barParams);

        layout1Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*30/72);
        layout1.setLayoutParams(layout1Params);

        layout2Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*30/72);
        layout2.setLayoutParams(layout2Params);

        layout3Params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth()*10/72);
        layout3.setLayoutParams(layout3Params);
    }

    private void bindClicks(){

        // Each entry gets its own listener class, and each listener is given this activity.
        loginText.setOnClickListener(new TaobaoLoginListener(this));
        orderText.setOnClickListener(new TaobaoOrderListener(this));
        cartText.setOnClickListener(new TaobaoCartListener(this));
        logisticsText.setOnClickListener(new TaobaoLogisticsListener(this));
        collectText.setOnClickListener(new CollectListener(this));
        recentText.setOnClickListener(new RecentBrowseListener(this));
        contactText.setOnClickListener(new ContactUsListener(this));
        settingsText.setOnClickListener(new SettingsListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){

        boolean flag=false;
        // Returning true for back keeps the activity from finishing; any other key gets the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            flag = true;
            DisplayUtil.getRadioGroup().check(R.id.radio_main); // back radiobutton
            // The tag must match the tag the "discount" tab was registered under, or the switch
            // does not happen.
            DisplayUtil.getTabHost().setCurrentTabByTag("discount");
        }
        else{
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void onResume(){

        super.onResume();
        f.a("Tab_我的");
        f.b(this);

    }

    @Override
    public void onPause(){

        super.onPause();
        f.b("Tab_我的");
        f.a(this);
    }
}
