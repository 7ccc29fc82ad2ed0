/*
 * Reports whether the device has a connected active network, through one shared instance. A
 * missing ConnectivityManager or no active network both count as offline.
 */
package sipl.watermelon.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CustomNetworkConnectivity {

    private static final CustomNetworkConnectivity instance = new CustomNetworkConnectivity();

    public static CustomNetworkConnectivity getInstance() {
        return instance;
    }

    public boolean checkInternetConnection(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
