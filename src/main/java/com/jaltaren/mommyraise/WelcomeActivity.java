/*
 * Shows a splash image with an animation and records the screen width and network state in
 * DisplayUtil. After a delay it runs WelcomeToTabbarRunnable. Each onResume queues that runnable
 * and each onPause removes it.
 */
package com.jaltaren.mommyraise;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaltaren.mommyraise.util.DisplayUtil;
import com.jaltaren.mommyraise.util.NetworkUtil;

public class WelcomeActivity extends Activity {

	private Animation splashAnimation;
	/**
	 * In milliseconds: the runnable runs 3000 ms after each onResume unless onPause comes first.
	 */
	private final int splashDelay = 3000;// 延迟跳转
	private ImageView splashImage = null;
	/**
	 * Created along with the activity on the main thread, so it posts to the main looper.
	 */
	private final Handler jumpHandler = new Handler();
	/**
	 * A single shared instance, so removeCallbacks in onPause matches exactly what postDelayed
	 * queued.
	 */
	private final Runnable jump = new WelcomeToTabbarRunnable(this);

	// 初始化启动屏
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);// 初始化显示启动页
		initScreenWidth();
		splashImage = (ImageView) findViewById(R.id.iv);
		startAnimation();

	}

	// 获取屏幕宽度
	private void initScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		DisplayUtil.setScreenWidth(dm.widthPixels);
	}

	// 启动动画设置
	private void startAnimation() {
		splashAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome);// 获取动画资源文件
		splashImage.setAnimation(splashAnimation);// 设置动画
	}

	// 延迟跳转
	private void jumpAfterDelay() {
		// Called from onResume; onPause cancels a jump still pending, so one is queued at a time
		// and none fires after the user has left.
		jumpHandler.postDelayed(jump, splashDelay);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 boolean isAvailable = NetworkUtil.isNetworkAvailable(this.getApplicationContext());
		        // Only the available case is written, so this screen never sets the flag back to
		        // false. The delayed jump is queued either way.
		        if (isAvailable) {
		        	DisplayUtil.setNetworkAvailable(true);
		        } else {
		            Toast.makeText(this.getApplicationContext(), "网络未打开！正在读取历史缓存浏览...",
		                    Toast.LENGTH_LONG).show();
		        }
		jumpAfterDelay();// 延迟跳转
	}
	
	@Override
	public void onPause() {
		super.onPause();
		jumpHandler.removeCallbacks(jump);
	}
}
