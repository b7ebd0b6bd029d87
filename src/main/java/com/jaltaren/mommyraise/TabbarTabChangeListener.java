/*
 * Switches the tab host when a tab bar radio button is checked, first calling f.b with "tabbar"
 * and that tab's label.
 */
package com.jaltaren.mommyraise;

import android.widget.RadioGroup;

import com.umeng.a.f;

class TabbarTabChangeListener implements
		RadioGroup.OnCheckedChangeListener {

	final TabbarActivity activity;

	TabbarTabChangeListener(final TabbarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio id maps to a fixed tag: radio_main to main, radio_buy to buy, radio_raise to
		// raise, radio_find to find and radio_me to me, so these tags and the tab host's setup
		// have to agree. Any other id changes nothing.
		switch (checkedId) {
		case R.id.radio_main:
			f.b(
					activity,
					"tabbar", "首页");
			activity.tabHost.setCurrentTabByTag("main");
			break;
		case R.id.radio_buy:
			f.b(
					activity,
					"tabbar", "特卖");
			activity.tabHost.setCurrentTabByTag("buy");
			break;
		case R.id.radio_raise:
			f.b(
					activity,
					"tabbar", "育儿经");
			activity.tabHost.setCurrentTabByTag("raise");
			break;
		case R.id.radio_find:
			f.b(
					activity,
					"tabbar", "微社区");
			activity.tabHost.setCurrentTabByTag("find");
			break;
		case R.id.radio_me:
			f.b(
					activity,
					"tabbar", "我的");
			activity.tabHost.setCurrentTabByTag("me");
			break;
		}
	}
}
