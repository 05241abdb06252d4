package app.core;

// Stand-in for Compose's DragEvent.DragDelta: the drag's offset (two floats packed in a long) and whether the
// scroll runs reversed.
public final class DragDelta {
    public final long amount;
    public final boolean inverted;

    public DragDelta(long amount, boolean inverted) {
        this.amount = amount;
        this.inverted = inverted;
    }
}
