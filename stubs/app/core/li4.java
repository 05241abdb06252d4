package app.core;

// Stand-in for DataStore's MutablePreferences under its raw name: c(key, value) sets a preference (PrefsEditor is one).
public interface li4 {
    void set(Object key, Object value);

    default void c(Object key, Object value) {
        set(key, value);
    }
}
