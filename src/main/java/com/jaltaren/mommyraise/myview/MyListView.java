package com.jaltaren.mommyraise.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list with pull-to-refresh at its top, load-more at its end, a scroll-to-top button that shows
 * once the first row has scrolled away, and, on the buy tab, a pinned copy of the header's
 * category strip that shows while the strip has scrolled up under the title bar.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	// How far a pull at the top must go, in dp, to refresh when released.
	private static final int REFRESH_DISTANCE = 60;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean refreshing;
	private boolean loadingMore;
	private float pullStartY = -1;

	private View topView;
	private View titleView;
	private View topPageView;
	private View hscrollView;

	public MyListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
	}

	public void setTopView(View view) {
		topView = view;
	}

	public void setTitleView(View view) {
		titleView = view;
	}

	public void setTopPageView(View view) {
		topPageView = view;
	}

	public void setHscrollView(View view) {
		hscrollView = view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull counts only when it starts with the list at its top.
			boolean atTop = getFirstVisiblePosition() == 0
					&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
			pullStartY = atTop ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			float distance = REFRESH_DISTANCE * getResources().getDisplayMetrics().density;
			if (pullStartY >= 0 && ev.getY() - pullStartY > distance && !refreshing
					&& refreshListener != null) {
				refreshing = true;
				refreshListener.onRefresh();
			}
			pullStartY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
				&& getLastVisiblePosition() == getCount() - 1 && !loadingMore
				&& loadMoreListener != null) {
			loadingMore = true;
			loadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (topView != null) {
			topView.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
		}
		if (topPageView != null && titleView != null && hscrollView != null) {
			int[] strip = new int[2];
			int[] title = new int[2];
			hscrollView.getLocationOnScreen(strip);
			titleView.getLocationOnScreen(title);
			// A strip that has left the list is no longer shown, so it is under the title too.
			boolean under = !hscrollView.isShown()
					|| strip[1] < title[1] + titleView.getHeight();
			topPageView.setVisibility(under ? View.VISIBLE : View.GONE);
		}
	}
}
