/*
 * Holds one shared PreferencesCodec, built once at class load with mode 0.
 */
package app.core;

public final class DefaultsHolder {
    public static final PreferencesCodec DEFAULTS;

    static {
        byte mode = 0;
        DEFAULTS = new PreferencesCodec(mode);
    }
}
