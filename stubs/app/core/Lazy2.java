package app.core;

// Stand-in for kotlin's InitializedLazyImpl (lazyOf(value)) under the name the providers use: a lazy whose
// value is given up front.
public final class Lazy2 implements kotlin.Lazy<Object> {
    public final Object value;

    public Lazy2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
