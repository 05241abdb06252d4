package app.core;

// Stand-in for Kotlin's Map.get on a map that may lack the key, under the name ReportPage calls: the value or null.
public final class MapLookups {
    private MapLookups() {
    }

    public static Object getOrNull(Object key, java.util.Map map) {
        return CanvasState.getOrNull(key, map);
    }
}
