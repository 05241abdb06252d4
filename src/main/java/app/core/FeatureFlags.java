/*
 * Exposes one flagged boolean, created once from the shared flag cache with a default of false.
 */
package app.core;

public final class FeatureFlags {
    public static final FlaggedValue flag = FlagFactory.flagCache.createFlag("45801916", false);
}
