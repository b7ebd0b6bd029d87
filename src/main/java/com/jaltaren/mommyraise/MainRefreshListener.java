/*
 * On pull-to-refresh, resets paging to page 1 and shows the footer that the end-of-data paths
 * hide. It then reloads the data and starts RefreshTask to end the refresh state.
 */
package com.jaltaren.mommyraise;

import android.view.View;

import com.jaltaren.mommyraise.myview.MyListView;

class MainRefreshListener implements MyListView.OnRefreshListener {
	final MainActivity activity;

	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.footerView.setVisibility(View.VISIBLE);
		activity.refreshData();// 刷新数据
		new RefreshTask(this).execute();
	}
}
