package app.core;

/** Where one part of the player screen sits: its top-left corner and size, in dp. */
public final class Bounds {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public Bounds(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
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

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed, under the name SectionItems calls. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
