package app.core;

public abstract class WrappedDefaults {
    /**
     * Always zero; assigned in the static block below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure ColorValue is initialized first
        int version = ColorValue.VERSION;
    }
}
