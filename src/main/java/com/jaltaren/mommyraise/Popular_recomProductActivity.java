/*
 * Product list for one popular-recommendation type. onCreate finds the views, reads the "more" and
 * "type" intent extras, shows the loading layout, calls the network check and starts
 * PopularProductLoader on a new thread. The title shows the type, and moreParam is left
 * package-private for the loader and handler, which are given this activity.
 * ProductListScrollListener shows or hides the top button by scroll direction and gives a single
 * end-of-list toast.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltaren.mommyraise.adapter.PopularProductAdapter;
import com.jaltaren.mommyraise.data.DataLoader;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.NetworkUtil;

import java.util.List;

/**
 * @Description 人气推荐商品列表
 */
public class Popular_recomProductActivity extends Activity {

    /***********Views************/
    private ImageView backButton = null;
    private ImageView topButton = null;
    private TextView titleText = null;
    ListView listView = null;
    RelativeLayout loadingLayout = null;

    /***********Data************/
    List<Product2> items = null;
    PopularProductAdapter adapter = null;
    DataLoader dataCache = new DataLoader();
    /**
     * Built on the main thread during construction, so anything posted to it is handled on the UI
     * thread.
     */
    Handler handler = new PopularProductHandler(this);


    private int itemSize = 170;
    LinearLayout.LayoutParams itemParams = null;

    /* *********"more" extra************* */
    String moreParam = null;

    /* *********show what class************* */
    private String typeName = null;

    /* *********for hiding the toptab************* */
    int lastFirstVisible = 0;
    /**
     * Set to false when the last row first comes into view, so the "no more data" toast is shown
     * only once.
     */
    boolean hasMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_popular_recomproduct);

        initViews();
        // Must follow initViews because it sets titleText. It must also precede loadData, so
        // moreParam is set before the loader thread is started.
        readIntentExtras();
        loadData();
        bindClicks();

    }

    private void bindClicks(){

        backButton.setOnClickListener(new PopularProductBackListener(this)); // 在这里有两个点击事件

        topButton.setOnClickListener(new PopularProductScrollTopListener(this));
    }

    private void readIntentExtras(){

        Intent intent = getIntent();
        moreParam = intent.getStringExtra("more");
        typeName = intent.getStringExtra("type");

        // A missing "type" extra yields null, which TextView shows as empty text.
        titleText.setText(typeName);
    }

    private void initViews(){

        backButton = (ImageView) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.lv);
        titleText = (TextView) findViewById(R.id.title);
        loadingLayout = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
        topButton = (ImageView)findViewById(R.id.top);

        itemSize = DisplayUtil.getScreenWidth();
        // Square items as wide as the screen, e.g. 1080 by 1080.
        itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
    }

    protected void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);

        NetworkUtil.checkNetwork(this);
        new Thread(new PopularProductLoader(this)).start();
    }

    /**
     * Uses this activity as the toast context, so it must be called on the main thread.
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
    }

    @Override
    protected void onPause(){
        super.onPause();
    }


    final class ProductListScrollListener implements AbsListView.OnScrollListener{

        @Override //滚动条停留时触发
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // The position where scrolling stopped becomes the baseline for the
            // direction test in onScroll, and at the very top the button is hidden.
            if(scrollState==SCROLL_STATE_IDLE){

                // The first visible row at rest becomes the reference for the next onScroll calls;
                // at row 0 the top button is hidden.
                lastFirstVisible = listView.getFirstVisiblePosition();
                if(lastFirstVisible == 0)
                    topButton.setVisibility(View.GONE);
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Converts the zero-based last visible position into a count. With 12 rows and row 11
            // showing, last is 12, which equals totalItemCount and triggers the toast.
            int last = listView.getLastVisiblePosition()+1;

            if(hasMore && last == totalItemCount){
                hasMore = false;
                Toast.makeText(Popular_recomProductActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
            }

            // A larger first row than the reference means scrolling down, which hides the button;
            // a smaller one means scrolling up, which shows it. For example, a reference of 4 and
            // a current row of 6 hides it.
            if(listView.getFirstVisiblePosition()-lastFirstVisible > 0)
                topButton.setVisibility(View.GONE);
            else if(listView.getFirstVisiblePosition()-lastFirstVisible < 0)
                topButton.setVisibility(View.VISIBLE);
        }
    }
}
