/*
 * A static connectivity check built on ConnectivityManager's active network.
 */
package org.lanlatra.sgsposts.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean checkConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline. A network that is not yet connected
        // also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
