/*
 * Reads and writes small settings in two private SharedPreferences files: one-shot flags go in one
 * file, and the access token and list style go in the other. Each write commits synchronously and
 * returns the commit's success as a Boolean.
 */
package com.jaltaren.mommyraise.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore
{
    public static final String HUODONG_FILE = "huodong";
    public static final String USER_INFO_FILE = "user_info";

    public Boolean isHuodongFlagSet(String key, Context context)
    {
        // A flag counts as set only when it is stored as the string "1". A missing key falls back
        // to "-1" and reads as false.
        return "1".equals(context.getSharedPreferences(HUODONG_FILE, Context.MODE_PRIVATE).getString(key, "-1"));
    }

    // Clears every stored flag before marking the given one.
    public Boolean setHuodongFlag(String key, Context context)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(HUODONG_FILE, Context.MODE_PRIVATE).edit();
        // The clear is applied before the put within the same commit, so at most one flag stays
        // set at a time. For example, setting flag B after flag A leaves only B set.
        editor.clear();
        editor.putString(key, "1");
        return editor.commit();
    }

    public Boolean saveAccessToken(String token, Context context)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE).edit();
        editor.putString("rp_access_token", token);
        return editor.commit();
    }

    public String getAccessToken(Context context)
    {
        // Returns null when no token has been saved.
        return context.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE).getString("rp_access_token", null);
    }

    public Boolean saveListStyle(int style, Context context)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt("list_style", style);
        return editor.commit();
    }

    public int getListStyle(Context context)
    {
        // Defaults to 0 when no style has been saved.
        return context.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE).getInt("list_style", 0);
    }
}
