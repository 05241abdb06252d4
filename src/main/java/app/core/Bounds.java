package app.core;

/**
 * Where one part of the player screen sits: its top-left corner and size, in dp; as a rect (qk5, Point2) its edges,
 * as the keep layer reads a card's bounds.
 */
public final class Bounds extends qk5 {
    public final float width;
    public final float height;

    /** No area (SwitchTask kinds 2, 5 and 19 read bounds as a rect). */
    public static final Bounds ZERO = new Bounds(0f, 0f, 0f, 0f);

    public Bounds(float left, float top, float width, float height) {
        super(left, top, left + width, top + height);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds o = (Bounds) other;
        return left == o.left && top == o.top && width == o.width && height == o.height;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{left, top, width, height});
    }

    /** Moved by a packed offset (x in the high 32 bits, y in the low, as floats). */
    public Bounds translate(long offset) {
        return new Bounds(left + Float.intBitsToFloat((int) (offset >> 32)), top + Float.intBitsToFloat((int) offset), width, height);
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed, under the name SectionItems calls. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
