package app.core;

import java.util.Collections;
import java.util.Map;

// Stand-in for Kotlin's shared empty map under the name the files use.
public final class MapConstants {
    public static final Map EMPTY = Collections.emptyMap();

    private MapConstants() {
    }
    public static final Map EMPTY_MAP = EMPTY;

    /** The default (empty) map a missing value falls back to. */
    public static final Map DEFAULT = EMPTY;
}
