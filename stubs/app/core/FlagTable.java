package app.core;

// Stand-in for Compose's RectList (a RectManager's rects) as LayoutNodeLink reads it: data, the packed longs.
public final class FlagTable {
    public Object data = new long[0];
}
