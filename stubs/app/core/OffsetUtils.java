package app.core;

// Stand-in for Compose's Offset.round() under the name LayoutNodeLink calls: each half of the packed float offset
// rounded, packed as an IntOffset (the same arithmetic as Flows.toIntSize).
public final class OffsetUtils {
    private OffsetUtils() {
    }

    public static long round(long offset) {
        return Flows.toIntSize(offset);
    }
}
