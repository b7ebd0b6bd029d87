// Stand-in for the feedback SDK's agent: logs the reply check; fetches nothing.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {

	final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	/** Checks for replies to the user's feedback: there is no server, so there are none. */
	public void c() {
		Log.d(l.TAG, "reply check for " + context.getClass().getSimpleName() + ": no replies");
	}
}
