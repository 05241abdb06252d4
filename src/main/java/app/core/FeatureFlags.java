package app.core;

public final class FeatureFlags {
    /**
     * Built once when the class initializes and shared by every reader.
     */
    public static final FlaggedValue flag = ServerTokenHolder.flagCache.booleanFlag("45801916", false);
}
