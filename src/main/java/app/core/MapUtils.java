package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps built from key-value pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The pairs as a map in their order; a later pair replaces an earlier one with the same key. */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object o : pairs) {
            AccountTarget pair = (AccountTarget) o;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOf(AccountTarget[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (AccountTarget pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return Collections.unmodifiableMap(map);
    }

    public static Map toImmutableMap(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
