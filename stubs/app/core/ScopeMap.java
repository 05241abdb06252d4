package app.core;

import java.util.HashMap;

// Stand-in for Compose's ScopeMap: each key maps to one value, or to a LongSlots of values once it has several.
public final class ScopeMap {
    public final HashMap<Object, Object> store = new HashMap<>();
}
