/*
 * Waits 6000 ms, then sends 1301 to the web activity's handler; an interrupt or any other
 * exception sends 1301 at once, so the message goes out either way.
 */
package com.jaltaren.mommyraise;

class WebTimeoutRunnable implements Runnable {

	final WebHandler handler;

	WebTimeoutRunnable(final WebHandler handler) {
		this.handler = handler;
	}

	public void run() {
		try {
			Thread.sleep(6000L);
			handler.activity.handler.sendMessage(handler.activity.handler
					.obtainMessage(1301));
		} catch (Exception e) {
			handler.activity.handler.sendMessage(handler.activity.handler
					.obtainMessage(1301));
		}
	}

}
