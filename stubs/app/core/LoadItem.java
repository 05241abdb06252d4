package app.core;

// Stand-in for Compose's LazyListItemInfo: one laid-out item of a list, its key and its size along the list (pageSize, px).
public final class LoadItem {
    public int pageSize;
    public Object key;
}
