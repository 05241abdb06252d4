package app.core;

// Stand-in for kotlin's synchronized lazy value (SynchronizedLazyImpl) under the name the files use: the
// initializer runs once, on first read, and its result is kept.
public final class Lazy implements kotlin.Lazy<Object> {
    private static final Object UNSET = new Object();

    private Callback initializer;
    private volatile Object value = UNSET;

    public Lazy(Callback initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) return v;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
