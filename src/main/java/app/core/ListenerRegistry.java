package app.core;

/**
 * The listeners registered with a MediaSessionHolder (its mediaListener).
 */
public final class ListenerRegistry {
    public final java.util.List<RegistryListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void add(RegistryListener listener) {
        listeners.add(listener);
    }

    public void remove(RegistryListener listener) {
        listeners.remove(listener);
    }
}
