/*
 * Feeds Category entries to the growth tab grid as text cells. Each cell shows the category name
 * on the background at the same index, sized 17sp when getSelected() returns 1 and 13sp otherwise.
 * New cells are inflated from growth_gv_item, given itemParams once, and then reused through a
 * ViewHolder stored as the view's tag. For example, the third tab (position 2) uses
 * tabBackgroundIds[2].
 */
package com.jaltaren.mommyraise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.mommyraise.R;
import com.jaltaren.mommyraise.model.Category;

import java.util.List;

/**
 * Text tabs for growth categories; tabBackgroundIds gives one background per position and must be at
 * least as long as categories.
 */
public class GrowthAdapter extends BaseAdapter {
	List<Category> categories = null;
	Context context = null;
	int[] tabBackgroundIds;
	LinearLayout.LayoutParams itemParams = null;

	
	public GrowthAdapter(Context context, List<Category> categories, int[] tabBackgroundIds, LinearLayout.LayoutParams itemParams) {
		this.context = context;
		this.categories = categories;
		this.tabBackgroundIds = tabBackgroundIds;
		this.itemParams = itemParams;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no tabs.
		if (categories == null || categories.size() == 0) {
			return 0;
		}
		
		return categories.size();
	}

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
		ViewHolder holder = null;
		
		if (convertView == null) {			
			holder = new ViewHolder();
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
			convertView = inflater.inflate(R.layout.growth_gv_item, null);
			
			holder.title = (TextView)convertView.findViewById(R.id.tv);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.rl);
			// itemParams is applied only when a cell is inflated; recycled cells keep the params
			// they were built with.
			holder.container.setLayoutParams(itemParams);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.title.setText(categories.get(position).getName());	
		holder.title.setBackgroundResource(tabBackgroundIds[position]);
		// The size is set in both branches, so a recycled cell that was selected shrinks back to
		// 13sp when it shows an unselected tab.
		if (categories.get(position).getSelected() == 1) {
			holder.title.setTextSize(17.0F);		// 选中时字号大一些
		}
		else {
			holder.title.setTextSize(13.0F);
		}		
		
		return convertView;
	}
	
	static class ViewHolder {
		private TextView title = null;
		private RelativeLayout container = null;
	}

}
