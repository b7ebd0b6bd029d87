/*
 * Sleeps for the given milliseconds, then sends 1301 to the tab bar's handler, which hides the ad
 * layout. An interrupt sends the same 1301 at once, so the ad is hidden either way.
 */
package com.jaltaren.mommyraise;

class TabbarDelayRunnable implements Runnable {

	final TabbarActivity activity;

	private final int delayMillis;

	TabbarDelayRunnable(final TabbarActivity activity, final int delay) {
		this.activity = activity;
		this.delayMillis = delay;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delayMillis);
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1301));
		} catch (InterruptedException e) {
			activity.handler.sendMessage(activity.handler
					.obtainMessage(1301));
			e.printStackTrace();
		}
	}

}
