package app.core;

/** Shared empty cache value. */
public final class EmptyHolder2 {
    public static final TypedValue EMPTY_VALUE;
    public static final FlaggedValue EMPTY_CACHE;
    static {
        CallbackAdapter2 cacheEntry = FlagFactory.flagCache;
        RequestTarget target = (RequestTarget) cacheEntry.target;
        EMPTY_VALUE = new TypedValue("", target, "");
        EMPTY_CACHE = cacheEntry.createRequest("", false);
    }
}
