/*
 * Pairs a BinderConnection owner with a shared log tag whose prefix string is DiscoveryManager.
 */
package app.core;

public final class DiscoveryHolder {
    public static final PrefixedLogTag TAG = new PrefixedLogTag("DiscoveryManager", null);
    public final BinderConnection owner;

    public DiscoveryHolder(BinderConnection owner) {
        this.owner = owner;
    }
}
