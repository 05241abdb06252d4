package app.core;

// Stand-in for androidx.compose.runtime.CompositionLocal: a key for a value provided down the composition,
// with the value used where nothing is provided.
public class CompositionLocalKey implements LocalKey {
    private final Callback defaultValue;

    public CompositionLocalKey(Callback defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object defaultValue() {
        return defaultValue == null ? null : defaultValue.invoke();
    }

    /** key provides value, for a CompositionLocalProvider. */
    public ProvidedEntry provides(Object value) {
        return provide(value);
    }

    public ProvidedEntry provide(Object value) {
        return new ProvidedEntry(this, value);
    }
}
