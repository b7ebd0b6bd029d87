/*
 * Shows a title-less about screen whose back image hands its clicks to AboutCloseListener;
 * onResume and onPause pass the same label and this activity to f, in opposite order.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.a.f;

public class AboutActivity extends Activity{
	
	private ImageView backButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setOnClickListener(new AboutCloseListener(this));
	}
	public void onResume(){
		super.onResume();
		f.a("关于我们");
		f.b(this);
	}
	public void onPause(){
		super.onPause();
		f.b("关于我们");
		f.a(this);
	}
}
