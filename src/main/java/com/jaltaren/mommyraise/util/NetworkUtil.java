package com.jaltaren.mommyraise.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkUtil
{
    // True when the system has an active, connected network.
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Tells the user, before a load, that there is no network.
    public static void checkNetwork(Context context)
    {
        if (!isNetworkAvailable(context))
            Toast.makeText(context, "网络未打开！请检查网络情况...", Toast.LENGTH_SHORT).show();
    }
}
