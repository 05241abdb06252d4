/*
 * Immutable width, height and pixel-ratio triple with value equality, plus three base-36 key
 * strings built once when the class loads.
 */
package app.core;

public final class FrameDimensions {
    /**
     * Zero width and height at a pixel ratio of 1.0, built through the two-argument constructor.
     */
    public static final FrameDimensions DEFAULT = new FrameDimensions(0, 0);
    public static final String keyZero;
    public static final String keyOne;
    public static final String keyThree;
    public final int width;
    public final int height;
    public final float pixelRatio;

    static {
        // Reading the constant makes sure SharedConstants is initialized first.
        String str = SharedConstants.VALUE;
        // Radix 36 turns each of these small numbers into a single character: "0", "1" and "3".
        keyZero = Integer.toString(0, 36);
        keyOne = Integer.toString(1, 36);
        keyThree = Integer.toString(3, 36);
    }

    public FrameDimensions(float pixelRatio, int width, int height) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof FrameDimensions)) {
            FrameDimensions frameDimensions = (FrameDimensions) o;
            // Ratios are compared with ==, so two distinct instances that hold NaN are never
            // equal.
            if (this.width == frameDimensions.width && this.height == frameDimensions.height && this.pixelRatio == frameDimensions.pixelRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: width 0, height 0 and ratio 1.0 give ((0 + 217) * 31 + 0) * 31 = 208537, and
        // adding the raw float bits 1065353216 gives 1065561753.
        return Float.floatToRawIntBits(this.pixelRatio) + ((((this.width + 217) * 31) + this.height) * 31);
    }

    public FrameDimensions(int width, int height) {
        this(1.0f, width, height);
    }
}
