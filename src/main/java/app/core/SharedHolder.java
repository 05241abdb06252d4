/*
 * Keeps one shared flag, created from the flag cache with a false default.
 */
package app.core;

public final class SharedHolder {
    public static final FlaggedValue empty = FlagFactory.flagCache.createFlag("", false);
}
