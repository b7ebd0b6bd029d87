// Stand-in for the feedback SDK's conversation opener: logs and shows a Toast; sends nothing.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class l {

	static final String TAG = "Feedback";

	final Context context;

	public l(Context context) {
		this.context = context;
	}

	/** Opens the feedback conversation. */
	public void f() {
		Log.d(TAG, "open conversation from " + context.getClass().getSimpleName());
		Toast.makeText(context, "意见反馈", Toast.LENGTH_SHORT).show();
	}
}
