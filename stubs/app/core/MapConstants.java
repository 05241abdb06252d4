package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

// Stand-in for Kotlin's shared empty map (EmptyMap, EMPTY its one instance) under the name the files use.
public final class MapConstants extends AbstractMap {
    public static final MapConstants EMPTY = new MapConstants();

    private MapConstants() {
    }
    public static final Map EMPTY_MAP = EMPTY;

    /** The default (empty) map a missing value falls back to. */
    public static final Map DEFAULT = EMPTY;

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
