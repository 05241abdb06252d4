package app.core;

// Stand-in for Compose's ThrottledCallbacks (an owner's onLayoutRectChanged registrations) as LayoutNodeLink reads it:
// the time of the current dispatch, the links by node id and the links of no id (a chain through next).
public final class LayoutNodeOwner {
    public long timestamp;
    public final LayoutMap links = new LayoutMap();
    public LayoutNodeLink unkeyed;
}
