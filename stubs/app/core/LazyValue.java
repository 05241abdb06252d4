package app.core;

// Stand-in for kotlin's SynchronizedLazyImpl (by lazy): computes its value on the first getValue() and keeps it.
public final class LazyValue {
    private Callback initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Callback initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.invoke();
                    initialized = true;
                    initializer = null;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
