package app.core;

// Stand-in for Compose's DragEvent.DragDelta: the drag's offset (two floats packed in a long) and whether the
// scroll runs reversed.
public final class DragDelta {
    public final long amount;
    public final boolean inverted;
    /** The offset under the name a drag handler reads it by (= amount). */
    public final long packed;

    public DragDelta(long amount, boolean inverted) {
        this.amount = amount;
        this.packed = amount;
        this.inverted = inverted;
    }
}
