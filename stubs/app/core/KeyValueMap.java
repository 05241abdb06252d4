package app.core;

import java.util.Map;

// Stand-in for a crash reporter's custom keys map as DeferredTask kind 19 reads it (copied under its lock).
public final class KeyValueMap {
    public final Map entries = new java.util.HashMap();
}
