package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keys that each point at a stored id; update keeps the map it is handed (DispatchLambda3 kind 16 drops the ids that no longer exist). */
public final class KeyedIdMap {
    public Map current = Collections.emptyMap();

    public void update(Map map) {
        current = new LinkedHashMap(map);
    }
}
