package app.core;

// Stand-in for okio's checkOffsetAndCount (its -SegmentedByteString helper, not callable by that name from Java):
// offset and byteCount must lie within size.
public final class BoundsChecks {
    private BoundsChecks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
