package app.core;

// Stand-in for androidx.compose.runtime.ProvidedValue: a composition local bound to a value (key provides value); a ButtonSpec.
public final class ProvidedEntry implements ButtonSpec {
    public final CompositionLocalKey key;
    public final Object value;

    public ProvidedEntry(CompositionLocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
