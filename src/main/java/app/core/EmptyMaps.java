/*
 * Creates the one shared EmptyMaps instance, EMPTY, when the class is loaded.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final EmptyMaps EMPTY;

    static {
        EmptyMaps instance = new EmptyMaps();
        Map map = Collections.EMPTY_MAP;
        EMPTY = instance;
    }
}
