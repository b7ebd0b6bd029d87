/*
 * Starts a fresh LoadMoreTask each time MyListView asks for more rows; the task reaches
 * MainActivity through this listener's activity field.
 */
package com.jaltaren.mommyraise;

import com.jaltaren.mommyraise.myview.MyListView;

class LoadMoreListener implements MyListView.OnLoadMoreListener {
	final MainActivity activity;

	LoadMoreListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		new LoadMoreTask(this).execute();
	}
}
