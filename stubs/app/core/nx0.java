package app.core;

// Stand-in for Compose's LazyListState under the raw name a song list holds it by: ListState is one.
public interface nx0 {
    void scrollToItem(int index, int offset);
}
