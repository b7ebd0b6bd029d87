/*
 * Turns a touch down and a touch up that moved less than the system touch slop on both axes into
 * one banner click. Every event still goes to the pager, so swiping is unchanged. The down point
 * is kept in two fields and read on the following up, so the down must arrive first.
 */
package com.jaltaren.mommyraise.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The banner pager. A tap, a touch down and up without a drag, is reported as a banner click.
 */
public class MyViewPager extends ViewPager {

	public interface OnBannerClickListener {
		void onBannerClick();
	}

	private OnBannerClickListener bannerClickListener;
	private float downX;
	private float downY;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		bannerClickListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Slop is in density-scaled pixels, and the check is strict, so a drift equal to the
			// slop already counts as a drag.
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (bannerClickListener != null && Math.abs(ev.getX() - downX) < slop
					&& Math.abs(ev.getY() - downY) < slop) {
				bannerClickListener.onBannerClick();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
