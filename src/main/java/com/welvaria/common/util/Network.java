/*
 * Reads the active network from ConnectivityManager. Both checks give false when there is no
 * manager or no active network.
 */
package com.welvaria.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network.
 */
public class Network {

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connected means a link is up and can carry data. Available only means one is possible,
        // so it can be true while the link is still connecting.
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
