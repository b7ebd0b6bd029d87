/*
 * Closes the given activity when a fling moves right faster than 600 pixels per second, working as
 * a swipe-back gesture once attached to a GestureDetector.
 */
package com.jaltaren.mommyraise.gesture;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

// Finishes the activity on a fast horizontal fling to the right.
public class FlingFinishListener extends GestureDetector.SimpleOnGestureListener
{
    private Activity activity;

    public FlingFinishListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY)
    {
        // velocityX is in pixels per second and positive means rightward, so slow or leftward
        // flings do nothing.
        if (velocityX > 600.0F)
            this.activity.finish();
        // False is returned even after finishing, so the fling is reported as not consumed.
        return false;
    }
}
