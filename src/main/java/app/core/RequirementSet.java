package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** What downloads need to run, as flags: 1 any network, 2 an unmetered network. */
public final class RequirementSet {
    public static final int NETWORK = 1;
    public static final int NETWORK_UNMETERED = 2;
    public final int flags;

    public RequirementSet(int flags) {
        this.flags = flags;
    }

    /** The flags of the requirements not met right now (0 when all are met). */
    public int notMet(Context context) {
        if ((flags & (NETWORK | NETWORK_UNMETERED)) == 0) return 0;
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity == null ? null : connectivity.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : connectivity.getNetworkCapabilities(network);
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return flags & (NETWORK | NETWORK_UNMETERED);
        }
        if ((flags & NETWORK_UNMETERED) != 0 && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
            return NETWORK_UNMETERED;
        }
        return 0;
    }
}
