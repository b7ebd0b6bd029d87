package com.jaltaren.mommyraise.config;

import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * Process-wide static state: values stay until overwritten, and every caller sees the same ones.
 */
public class DisplayUtil
{
    private static int baseWidth;
    private static Boolean enabled;
    private static RadioGroup radioGroup;
    private static int selectedIndex;
    private static TabHost tabHost = null;

    static
    {
        // Defaults are disabled, base width 720, first index selected, and no group or tab host.
        enabled = Boolean.valueOf(false);
        baseWidth = 720;
        selectedIndex = 0;
        radioGroup = null;
    }

    public static int getBaseWidth()
    {
        return baseWidth;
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

    public static Boolean isEnabled()
    {
        return enabled;
    }

    public static void setBaseWidth(int width)
    {
        baseWidth = width;
    }

    /**
     * Null is accepted here, and unboxing a null isEnabled() result throws.
     */
    public static void setEnabled(Boolean value)
    {
        enabled = value;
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
