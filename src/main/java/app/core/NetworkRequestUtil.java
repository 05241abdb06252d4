/*
 * Static helper that makes a NetworkRequest.Builder also match networks owned by other app UIDs.
 */
package app.core;

import android.net.NetworkRequest;

public abstract class NetworkRequestUtil {
    public static void includeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }
}
