package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's PersistentCompositionLocalMap: the composition-local values in force at a point of
// the composition (an immutable map from local key to value).
public final class ComposeSlot implements CompositionContext, LocalsMap, CompositionLocalMap, LocalScope, LocalMap, v15, CompositionLocals, LinkedHashSetKt {
    public static final ComposeSlot EMPTY = new ComposeSlot(Collections.emptyMap());
    final Map<Object, Object> values;

    ComposeSlot(Map<Object, Object> values) {
        this.values = values;
    }

    public boolean contains(Object key) {
        return values.containsKey(key);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    /** A copy with key bound to value. */
    public ComposeSlot plus(Object key, Object value) {
        Map<Object, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new ComposeSlot(Collections.unmodifiableMap(copy));
    }
}
