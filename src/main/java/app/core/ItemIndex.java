package app.core;

/** One card's place in PlaylistContent2's deck: the index of its item in the list. */
public final class ItemIndex {
    public final int index;

    public ItemIndex(int index) {
        this.index = index;
    }
}
