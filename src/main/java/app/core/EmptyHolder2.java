/*
 * Builds two shared placeholder values once, at class load, from FlagFactory.flagCache: one from
 * its target and one from its createFlag.
 */
package app.core;

/** Shared empty cache value. */
public final class EmptyHolder2 {
    public static final RemoteFlag EMPTY_VALUE;
    public static final FlaggedValue EMPTY_CACHE;
    static {
        CallbackAdapter2 cacheEntry = FlagFactory.flagCache;
        ValueSpec target = (ValueSpec) cacheEntry.target;
        EMPTY_VALUE = new RemoteFlag("", target, "");
        EMPTY_CACHE = cacheEntry.createFlag("", false);
    }
}
