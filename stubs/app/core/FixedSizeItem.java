package app.core;

// Stand-in for Compose's FixedSizeIntrinsicsPlaceable: a measured child of the given size, made by an intrinsics
// pass (kind: the DispatchingMeasurable variant that made it); placing it places nothing.
public final class FixedSizeItem extends PlacedItem {
    public final byte kind;

    public FixedSizeItem(int width, int height, byte kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
