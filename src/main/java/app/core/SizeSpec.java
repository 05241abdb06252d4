/*
 * Describes a size by width, height, density and a wide flag. toKey passes the width, the height,
 * "w" when wide or "s" otherwise, and "x" to Formatter.join; density is not part of the key.
 */
package app.core;

public final class SizeSpec {

    public final boolean wide;

    public final int width;

    public final int height;

    public final float density;

    public SizeSpec(boolean wide, int width, int height, float density) {
        this.wide = wide;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public final String toKey() {
        String str = this.wide ? "w" : "s";
        return Formatter.join(this.width, this.height, str, "x");
    }
}
