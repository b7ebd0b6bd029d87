package com.jaltaren.mommyraise;

class BuyDelayRunnable implements Runnable {

	final BuyActivity activity;

	private final int delayMillis;

	BuyDelayRunnable(final BuyActivity activity, final int delay) {
		this.activity = activity;
		this.delayMillis = delay;
	}

	@Override
	public void run() {
		// Sends 1 after the delay, or -1 if interrupted. BuyScrollHandler scrolls the list in both
		// cases.
		try {
			Thread.sleep(delayMillis);
			activity.scrollHandler.sendMessage(activity.scrollHandler
					.obtainMessage(1));
		} catch (Exception e) {
			activity.scrollHandler.sendMessage(activity.scrollHandler
					.obtainMessage(-1));
		}
	}

}
