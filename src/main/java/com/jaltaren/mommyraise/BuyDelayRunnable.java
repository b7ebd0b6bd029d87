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
		// Sends 1 after the delay, or -1 if interrupted. BuyHandler2 scrolls the list in both
		// cases.
		try {
			Thread.sleep(delayMillis);
			activity.refreshHandler.sendMessage(activity.refreshHandler
					.obtainMessage(1));
		} catch (Exception e) {
			activity.refreshHandler.sendMessage(activity.refreshHandler
					.obtainMessage(-1));
		}
	}

}
