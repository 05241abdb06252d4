package app.core;

// Stand-in for Compose's Offset as a tap hands it, under the name SectionRenderer's tap reads: the position packed in
// value (x's float bits in the high 32 bits, y's in the low).
public final class TapOffset {
    public final long value;

    public TapOffset(long value) {
        this.value = value;
    }
}
