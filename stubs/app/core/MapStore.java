package app.core;

import java.util.Map;

// Stand-in: a store over a map, as SwitchFactory kind 17 makes it empty.
public final class MapStore {
    public final Map map;

    public MapStore(Map map) {
        this.map = map;
    }
}
