/*
 * Closes the collect screen by finishing its CollectActivity on each click.
 */
package com.jaltaren.mommyraise;

import android.view.View;

// 收藏页 回退按钮 点击事件
class CollectBackListener implements View.OnClickListener {
	
	final CollectActivity activity; 
	
	CollectBackListener(CollectActivity act) { activity = act; }
	
	@Override
	public void onClick(View v) {		
		activity.finish();
	}

}
