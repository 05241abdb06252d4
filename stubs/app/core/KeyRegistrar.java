package app.core;

// Stand-in for a registry of keys an effect registers and takes back on dispose (DispatchLambda's default kind).
public class KeyRegistrar {
    public final java.util.Set<Object> keys = new java.util.LinkedHashSet<>();

    public void register(Object key) {
        keys.add(key);
    }

    public void unregister(Object key) {
        keys.remove(key);
    }
}
