package com.jaltaren.mommyraise.util;

import android.content.res.Resources;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * Process-wide static state: values stay until overwritten, and every caller sees the same ones.
 */
public class DisplayUtil
{
    private static int screenWidth;
    private static Boolean networkAvailable;
    private static RadioGroup radioGroup;
    private static int selectedIndex;
    private static TabHost tabHost = null;

    static
    {
        // Defaults are network off, screen width 720, first index selected, and no group or tab host.
        networkAvailable = false;
        screenWidth = 720;
        selectedIndex = 0;
        radioGroup = null;
    }

    public static int getScreenWidth()
    {
        return screenWidth;
    }

    // The system's status bar height in pixels, 0 where the system defines none.
    public static int getStatusBarHeight()
    {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static RadioGroup getRadioGroup()
    {
        return radioGroup;
    }

    public static int getSelectedIndex()
    {
        return selectedIndex;
    }

    public static TabHost getTabHost()
    {
        return tabHost;
    }

    public static Boolean isNetworkAvailable()
    {
        return networkAvailable;
    }

    public static void setScreenWidth(int width)
    {
        screenWidth = width;
    }

    /**
     * Null is accepted here, and unboxing a null isNetworkAvailable() result throws.
     */
    public static void setNetworkAvailable(Boolean value)
    {
        networkAvailable = value;
    }

    public static void setRadioGroup(RadioGroup group)
    {
        radioGroup = group;
    }

    public static void setSelectedIndex(int index)
    {
        selectedIndex = index;
    }

    public static void setTabHost(TabHost host)
    {
        tabHost = host;
    }
}
