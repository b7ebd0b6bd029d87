/*
 * Feeds Category entries to a grid as image cells. Each cell draws the category's selected image
 * when getSelected() returns 1, and its normal image otherwise. getView inflates buy_gv_item only
 * for a new cell and reuses older cells through a ViewHolder stored as the view's tag. To change
 * the highlighted cell, callers change the selected flags and have the grid rebind.
 */
package com.jaltaren.mommyraise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.model.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	List<Category> categories = null;
	Context context = null;
	
	public CategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		if (categories == null || categories.size() == 0) {
			return 0;
		}
		
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the Category; callers that need the entry must index
		// their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		if (convertView == null) {			
			holder = new ViewHolder();
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
			convertView = inflater.inflate(R.layout.buy_gv_item, null);
			
			holder.image = (ImageView)convertView.findViewById(R.id.iv);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.rl);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
						
		// Both branches set the image, so a recycled cell never keeps the previous category's
		// picture. Only the value 1 counts as selected.
		if (categories.get(position).getSelected() == 1) {
			holder.image.setImageResource(categories.get(position).getSelectedImageId());	
		}
		else {
			holder.image.setImageResource(categories.get(position).getImageId());
		}		
		
		return convertView;
	}
	
	static class ViewHolder {
		private ImageView image = null;	// 背景图片		
		private RelativeLayout container = null;
	}

}
