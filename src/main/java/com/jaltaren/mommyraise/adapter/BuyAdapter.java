/*
 * Feeds a list of Product2 entries to a list view, where each row shows up to two products in
 * stacked blocks. getView reuses row views through a ViewHolder kept in the view's tag. It always
 * fills the first block, and fills the second only when the entry has a second product. It chooses
 * each image URL form and attaches new click listeners carrying the row position.
 * BuyFirstClickListener and BuySecondClickListener read the activity and products fields directly
 * to open the tapped product.
 */
package com.jaltaren.mommyraise.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.model.Product2;
import com.jaltaren.mommyraise.data.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class BuyAdapter extends BaseAdapter {	// 九宫格显示的数据适配器
	List<Product2> products = null;		
	Activity activity = null;	
	/**
	 * Appended to any image URL that lacks largeMarker before it is passed to the image loader.
	 */
	private String smallSuffix = "_300x300.jpg";
	private String largeMarker = "_400x400";
	/**
	 * Passed as the size argument to every imageLoader.display call.
	 */
	private int imageSize = 330;
	LinearLayout.LayoutParams imageParams = null;	
	/**
	 * Only the value 1 fills the like-count text; any other value leaves those views untouched.
	 */
	private int mode = 0;
	
	/**
	 * A shared field rather than a local: each getView call overwrites it, so it holds only the
	 * holder of the row bound last.
	 */
	ViewHolder holder = null;
	/**
	 * One loader per adapter, built from the application context rather than the activity.
	 */
	public ImageLoader imageLoader;
	
	/**
	 * Leaves mode at 0, so like counts are not shown.
	 */
	public BuyAdapter(Activity activity, List<Product2> products, LinearLayout.LayoutParams imageParams) {
		this.activity = activity; 
		this.products = products; 
		this.imageLoader= new ImageLoader(activity.getApplicationContext());
		this.imageParams = imageParams;
	}
	
	/**
	 * Passing mode 1 turns on the like-count text for both products in a row.
	 */
	public BuyAdapter(Activity activity, List<Product2> products, LinearLayout.LayoutParams imageParams, int mode) {
		this.activity = activity; 
		this.products = products; 
		this.imageLoader= new ImageLoader(activity.getApplicationContext());
		this.imageParams = imageParams;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		if (products == null || products.size() == 0) {
			return 0;
		}
		
		return products.size();
	}

	/**
	 * Returns the boxed position, not the product; the click listeners reach the Product2 through
	 * the products field instead.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated and its child views looked up once. A recycled row reuses the
		// holder saved in its tag, which skips the findViewById calls.
		if (convertView == null) {	
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.buy_nine_content_item, null);
			
			holder = new ViewHolder();
			
			holder.firstRow = (LinearLayout)convertView.findViewById(R.id.ll1);// 第一行
			holder.secondRow = (LinearLayout)convertView.findViewById(R.id.ll2);// 第二行
			
			holder.firstImageBox = (LinearLayout)convertView.findViewById(R.id.img_ll1);
			holder.secondImageBox = (LinearLayout)convertView.findViewById(R.id.img_ll2);
			
			// Both image boxes take the caller's imageParams, applied only when a row is first
			// inflated.
			holder.firstImageBox.setLayoutParams(imageParams);
			holder.secondImageBox.setLayoutParams(imageParams);

			holder.secondInfo = (LinearLayout)convertView.findViewById(R.id.ll2_1);// 第二行中的图片和文字信息
			
			holder.firstImage = (ImageView)convertView.findViewById(R.id.iv1);	// 第一行中的图片
			holder.secondImage = (ImageView)convertView.findViewById(R.id.iv2);	// 第二行中的图片
			holder.firstTitle = (TextView)convertView.findViewById(R.id.tv1_1);	// 第一行中的标题
			holder.firstPrice = (TextView)convertView.findViewById(R.id.tv1_2);	// 第一行中的价格
			holder.firstOriginal = (TextView)convertView.findViewById(R.id.tv1_3);	// 第一行中的原价
			holder.firstLikes = (TextView)convertView.findViewById(R.id.tv1_4);	// 第一行中的点赞数
			
			holder.secondTitle = (TextView)convertView.findViewById(R.id.tv2_1);// 第二行中的标题
			holder.secondPrice = (TextView)convertView.findViewById(R.id.tv2_2);// 第二行中的价格
			holder.secondOriginal = (TextView)convertView.findViewById(R.id.tv2_3);	// 第二行中的原价
			holder.secondLikes = (TextView)convertView.findViewById(R.id.tv2_4);	// 第二行中的点赞数
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
				
		// 第一行的商品信息
		holder.firstTitle.setText(products.get(position).getFirstTitle());
		// formatPrice parses the string as a double, so a non-numeric price throws a
		// NumberFormatException while the row is being bound.
		holder.firstPrice.setText("￥" + formatPrice(products.get(position).getFirstPrice()));
		holder.firstOriginal.setText("原价:" + products.get(position).getFirstOriginalPrice());
		if (mode == 1) {
			String likes = products.get(position).getFirstLikes();
			// "-1" means the product is an editor's pick and its label replaces a count. For
			// example, likes "35" shows "35人喜欢".
			if ("-1".equals(likes)) {
				holder.firstLikes.setText("小编推荐");
			}
			else {
				holder.firstLikes.setText(likes + "人喜欢");
			}
		}
		// indexOf > 1 treats a marker at index 0 or 1 the same as no marker. For example,
		// "abc_400x400.jpg" loads as it is, while "abc.jpg" becomes "abc.jpg_300x300.jpg".
		if (products.get(position).getFirstImage().indexOf(largeMarker) > 1) {
			imageLoader.display(products.get(position).getFirstImage(), activity, holder.firstImage, imageSize, R.drawable.stub, "0");
		}
		else {
			imageLoader.display(products.get(position).getFirstImage() + smallSuffix, activity, holder.firstImage, imageSize, R.drawable.stub, "0");
		}
		
		// 第二行的商品信息
		if (products.get(position).hasSecond()) {
			// Visibility is set in both branches because a recycled row may still carry the
			// previous row's state.
			holder.secondInfo.setVisibility(View.VISIBLE);
			holder.secondTitle.setText(products.get(position).getSecondTitle());
			holder.secondPrice.setText("￥" + formatPrice(products.get(position).getSecondPrice()));
			holder.secondOriginal.setText("原价:" + products.get(position).getSecondOriginalPrice());
			if (mode == 1) {
				if ("-1".equals(products.get(position).getSecondLikes())) {
					holder.secondLikes.setText("小编推荐");
				}
				else {
					holder.secondLikes.setText(products.get(position).getSecondLikes() + "人喜欢");
				}
			}
			if (products.get(position).getSecondImage().indexOf(largeMarker) > 1) {
				imageLoader.display(products.get(position).getSecondImage(), activity, holder.secondImage, imageSize, R.drawable.stub, "0");	
			}
			else {
				imageLoader.display(products.get(position).getSecondImage() + smallSuffix, activity, holder.secondImage, imageSize, R.drawable.stub, "0");	
			}
		}
		else {
			holder.secondInfo.setVisibility(View.GONE);
		}
		
		// 为两个商品区域设置点击事件，传入当前位置
		holder.firstRow.setOnClickListener(new BuyFirstClickListener(this, position));
		holder.secondRow.setOnClickListener(new BuySecondClickListener(this, position));
		
		return convertView;
	}
	
	// 格式化价格
	public String formatPrice(String price) {
		// "#.0#" keeps one or two decimals and drops a leading zero: 19 gives "19.0", 19.99 gives
		// "19.99", 0.5 gives ".5".
		double priceDouble = Double.parseDouble(price);
		// DecimalFormat built this way uses the default locale's symbols, so the decimal separator
		// can be a comma on some devices.
		DecimalFormat df = new DecimalFormat("#.0#");
		return df.format(priceDouble);
	}
	
	/**
	 * The fields are private, but BuyAdapter can still set them because both sit in the same
	 * top-level class.
	 */
	static class ViewHolder {
		private LinearLayout firstRow = null;	// 子View的容器，为了能够点击整个区域来跳转商品详情
		private LinearLayout secondRow = null;
		/**
		 * Wraps the second product's image and text, so getView can show or hide it as a whole.
		 */
		private LinearLayout secondInfo = null;
		
		private LinearLayout firstImageBox = null;
		private LinearLayout secondImageBox = null;
		
		private ImageView firstImage = null;	// 宝贝图片
		private ImageView secondImage = null;
		
		private TextView firstTitle = null;	// 宝贝标题
		private TextView firstPrice = null;	// 宝贝价格
		private TextView firstOriginal = null;	// 原价
		private TextView firstLikes = null;	// 喜欢数
		
		private TextView secondTitle = null;
		private TextView secondPrice = null;
		private TextView secondOriginal = null;	
		private TextView secondLikes = null;	
	}

}
