/*
 * Reports whether the device has an active, connected network through ConnectivityManager, after
 * checkInitialized has run.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateChecker extends CountedInitializer {

    public static final byte[] EMPTY = new byte[0];

    public NetworkStateChecker(ServiceHost host) {
        super(host, 0);
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceHost) owner).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
                // treated as not connected
            }
        }
        // A missing ConnectivityManager, a SecurityException or no active network all give false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }
}
