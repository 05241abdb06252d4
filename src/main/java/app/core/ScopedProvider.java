/*
 * Wraps a provider so its value is computed once and cached, using double-checked locking on a
 * volatile field. The UNSET object marks "not computed yet". After the first success the wrapped
 * provider is dropped, and every later call returns the cached value.
 */
package app.core;

public final class ScopedProvider implements Provider {
    public static final Object UNSET = new Object();
    public volatile Provider provider;
    public volatile Object value;

    /**
     * A source that is already a ScopedProvider is returned as is, so repeated wrapping does not
     * add layers of caching.
     */
    public static ScopedProvider wrap(ProviderSource providerSource) {
        ScopedProvider scopedProvider;
        if ((Object) providerSource instanceof ScopedProvider) {
            scopedProvider = (ScopedProvider) (Object) providerSource;
        } else {
            ScopedProvider scopedProvider2 = new ScopedProvider();
            scopedProvider2.value = UNSET;
            scopedProvider2.provider = providerSource;
            scopedProvider = scopedProvider2;
        }
        return scopedProvider;
    }

    public ScopedProvider() {
    }

    @Override // app.core.Provider
    public final Object getValue() {
        Object unset;
        Object result = value;
        unset = UNSET;
        if (result == unset) {
            // The lock and the second read stop two threads from both running the provider.
            synchronized (this) {
                Object current = value;
                if (current == unset) {
                    result = provider.getValue();
                    current = value;
                    // A recursive call on the same thread can enter the lock again and store a
                    // value first. The outer result must then be that same object, or the call
                    // fails as a circular dependency.
                    if (current != unset && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Clearing the provider after caching means it is never called again.
                    provider = null;
                } else {
                    result = current;
                }
            }
        }
        return result;
    }
}
