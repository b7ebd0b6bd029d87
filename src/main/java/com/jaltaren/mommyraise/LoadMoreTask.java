/*
 * Waits half a second off the UI thread, then, back on the UI thread, either moves MainActivity on
 * to its next page or shows that the list has ended.
 */
package com.jaltaren.mommyraise;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class LoadMoreTask extends AsyncTask<Void, Void, Void> {
	final LoadMoreListener owner;

	LoadMoreTask(LoadMoreListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// 模拟一个比较耗时的操作
		try {
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 这里的Result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(Void result) {
		onLoadMoreDone(result);
	}

	protected void onLoadMoreDone(Void result) {
		// page 0 marks the end: MainMessageHandler sets it on message 1004 and MainRefreshListener
		// resets it to 1. While it is nonzero, page 1 becomes 2 before loadNextPage runs.
		if (owner.activity.page != 0) {// 表示分层未到底
			owner.activity.page++;  //分层页面加一
			owner.activity.loadNextPage();// 加载下一页
		}else{// 表示已到底
			owner.activity.footerView.setVisibility(View.GONE);
			Toast.makeText(owner.activity.getApplicationContext(), "亲！我们到底了...",
					Toast.LENGTH_SHORT).show();
		}

		// Runs after both branches, so the list always leaves its loading-more state.
		owner.activity.listView.onLoadMoreComplete();
	}
}
