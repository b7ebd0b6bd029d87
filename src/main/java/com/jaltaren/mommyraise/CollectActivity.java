/*
 * Lists saved products from ProductDao and re-reads them on every onResume, so changes show when
 * the screen returns; a null result swaps the list for an empty-state image.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltaren.mommyraise.adapter.BuyAdapter;
import com.jaltaren.mommyraise.db.ProductDao;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.util.DisplayUtil;
import com.umeng.a.f;

import java.util.List;

public class CollectActivity extends Activity{
	private ImageView backButton = null;
	private ImageView emptyImage = null;
	private ListView listView = null;
	private List<Product2> collects = null;
	private ProductDao collectDao;
	private BuyAdapter adapter = null;
	private LinearLayout.LayoutParams itemParams = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		initViews();
		bindListeners();
	}
	protected void loadCollects(){
		// A fresh ProductDao is made for each load.
		collectDao = new ProductDao(this);
		collects = collectDao.queryProducts();
		// Only null shows the empty image; an empty list still shows the list view with no rows.
		if(collects==null){
			emptyImage.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.VISIBLE);
			emptyImage.setVisibility(View.GONE);
			// A new adapter is built on each resume, using the half-screen square itemParams from
			// initViews.
			adapter = new BuyAdapter(this,collects,itemParams);
			listView.setAdapter(adapter);
		}
	}
	private void bindListeners(){
		backButton.setOnClickListener(new CollectBackListener(this));
	}
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.back);
		listView = (ListView) findViewById(R.id.lv);
		emptyImage = (ImageView) findViewById(R.id.no_collect_iv);
		itemParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth()/2, DisplayUtil.getScreenWidth()/2);
	}
	public void onResume(){
		super.onResume();
		// Loading here needs initViews to have run, which the onCreate-before-onResume lifecycle
		// order ensures.
		loadCollects();
		f.b(this);
		f.a("收藏页面");
	}
	public void onPause(){
		super.onPause();
		f.a(this);
		f.b("收藏页面");
	}
}
