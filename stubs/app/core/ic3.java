package app.core;

// Stand-in for Compose's LazyListItemInfo under its raw name: a_3 is the item's index, size its main-axis size.
public final class ic3 {
    public final int a_3;
    public final int size;

    public ic3(int index, int size) {
        this.a_3 = index;
        this.size = size;
    }
}
