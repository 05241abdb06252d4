package app.core;

public abstract class ConfigConstants {
    /**
     * Always 0.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes PlatformInfo initialize
        int flags = PlatformInfo.flags;
    }
}
