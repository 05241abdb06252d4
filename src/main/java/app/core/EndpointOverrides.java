/*
 * Looks up an account type in the overrides map while holding that map's lock, and any entry found
 * ends in a ClassCastException. With no entry, checkEmulatorEndpoint throws IllegalStateException,
 * while getIdentityEndpoint returns the fixed Identity Toolkit relying-party endpoint.
 */
package app.core;

/**
 * Utility for endpoint overrides.
 */
public abstract class EndpointOverrides {
    public static final IndexedMap overrides = new IndexedMap(0);
    public static final IndexedMap defaults = new IndexedMap(0);

    public static void checkEmulatorEndpoint(String accountType) {
        BaseIndexedMap map = overrides;
        // The lookup holds the map's monitor, so it waits for any other code synchronized on the
        // same map.
        synchronized (map) {
            Object result = map.get(accountType);
            if (result != null) {
                throw new ClassCastException();
            }
        }
        throw new IllegalStateException("Tried to get the emulator widget endpoint, but no emulator endpoint overrides found.");
    }

    public static String getIdentityEndpoint(String accountType) {
        BaseIndexedMap map = overrides;
        synchronized (map) {
            Object result = map.get(accountType);
            if (result != null) {
                throw new ClassCastException();
            }
        }
        return "https://www.googleapis.com/identitytoolkit/v3/relyingparty";
    }
}
