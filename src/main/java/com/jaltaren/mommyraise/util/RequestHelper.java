/*
 * Debounces clicks using one static timestamp shared by every instance, so a click in one place
 * throttles all callers.
 */
package com.jaltaren.mommyraise.util;

public class RequestHelper
{
    private static long lastClickTime;

    static
    {
        lastClickTime = 0L;
    }

    // True when called again within 350 ms of the last accepted click.
    public boolean isRapidClick()
    {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        // An elapsed time of 0 or less, as when the clock moves back, counts as a new click.
        if ((0L < elapsed) && (elapsed < 350L))
            return true;
        // Only accepted clicks move the timestamp, so taps 100 ms apart stay rejected until 350 ms
        // have passed since the last accepted one.
        lastClickTime = now;
        return false;
    }

    public boolean isRapidClickWithin(float interval)
    {
        long now = System.currentTimeMillis();
        long elapsed = now - lastClickTime;
        // interval is in milliseconds, and both methods share lastClickTime, so a call to either
        // throttles the other.
        if ((0L < elapsed) && (elapsed < interval))
            return true;
        lastClickTime = now;
        return false;
    }
}
