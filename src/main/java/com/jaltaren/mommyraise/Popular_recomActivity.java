/*
 * Popular-recommendation list screen. onCreate finds the views, shows the loading layout, calls
 * the network check and starts PopularRecomLoader on a new thread, then binds the back and
 * scroll-to-top buttons. The loader, the handler and both button listeners are each given this
 * activity, and its package-private fields are open to them. ListScrollListener shows or hides the
 * top button by scroll direction and shows a single end-of-list toast.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.PopularRecomAdapter;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.NetworkUtil;
import com.umeng.a.f;

import java.util.List;

/**
 * @Description 特卖——人气推荐activity
 */
public class Popular_recomActivity extends Activity {


    /***********Views************/
    private ImageView backButton = null;
    private ImageView topButton = null;
    ListView listView = null;
    RelativeLayout loadingLayout = null;

    /***********Data************/
    List<Product2> items = null;
    PopularRecomAdapter adapter = null;
    DataLoader dataCache = new DataLoader();
    /**
     * Created during construction on the main thread, so work posted to it runs there.
     */
    Handler handler = new PopularRecomHandler(this);

    private int itemSize = 170;
    LinearLayout.LayoutParams itemParams = null;

    /* *********for hiding the toptab************* */
    int lastFirstVisible = 0;
    /**
     * Cleared the first time the last row becomes visible, so the end-of-list toast appears at
     * most once for each instance.
     */
    boolean hasMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_popular_recom);

        initViews();
        // Views are found before loadData shows loadingLayout and before the click listeners are
        // bound.
        loadData();
        bindClicks();

    }

    private void bindClicks(){

        backButton.setOnClickListener(new PopularRecomBackListener(this));	    // 在这里有两个点击事件

        topButton.setOnClickListener(new PopularRecomScrollTopListener(this));
    }

    private void initViews(){
        backButton = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.lv);
        loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
        topButton = (ImageView)findViewById(R.id.top);

        itemSize = DisplayUtil.getScreenWidth();
        // Full width by two thirds of it, e.g. 1080 by 720 pixels.
        itemParams = new LinearLayout.LayoutParams(itemSize, itemSize*2/3);
    }

    protected void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);

        NetworkUtil.checkNetwork(this);
        new Thread(new PopularRecomLoader(this)).start();
    }

    /**
     * Toast.makeText needs a looper thread, so this must be called on the main thread.
     */
    protected void showNoDataToast(){
        Toast.makeText(this, "没有数据，请重试！", Toast.LENGTH_SHORT).show();
    }

    protected void showNetworkErrorToast(){
        Toast.makeText(this, "网络较差，请稍后重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume(){
        super.onResume();
        f.b(this);
        f.a("特卖_人气推荐页面");
    }

    @Override
    protected void onPause(){
        super.onPause();
        f.a(this);
        f.b("特卖_人气推荐页面");
    }

    final class ListScrollListener implements AbsListView.OnScrollListener{
        @Override//滚动条停留时触发
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // The position where scrolling stopped becomes the baseline for the
            // direction test in onScroll, and at the very top the button is hidden.
            if(scrollState==SCROLL_STATE_IDLE){

                // The position where scrolling stopped becomes the baseline for the direction test
                // in onScroll.
                lastFirstVisible = listView.getFirstVisiblePosition();
                if(lastFirstVisible == 0)
                    topButton.setVisibility(View.GONE);
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // getLastVisiblePosition is zero-based, so adding 1 makes it a count. With 20 rows and
            // row 19 on screen, last is 20 and equals totalItemCount.
            int last = listView.getLastVisiblePosition()+1;

            if(hasMore && last == totalItemCount){
                hasMore = false;
                Toast.makeText(Popular_recomActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
            }

            // The current first row is compared with the baseline: further down hides the button,
            // back up shows it, and equal leaves it. For example, baseline 10 and now 7 shows it.
            if(listView.getFirstVisiblePosition()-lastFirstVisible > 0)
                topButton.setVisibility(View.GONE);
            else if(listView.getFirstVisiblePosition()-lastFirstVisible < 0)
                topButton.setVisibility(View.VISIBLE);
        }
    }
}
