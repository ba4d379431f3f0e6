/*
 * Checks connectivity through the system ConnectivityManager, obtained from the context that
 * AppContext holds.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppContext;

/**
 * Tells whether the device has a working network connection.
 */
public final class NetworkState {
    private NetworkState() {
    }

    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.instance.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both count as unavailable, and a
        // network that is still connecting also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
