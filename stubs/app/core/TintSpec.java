package app.core;

// Stand-in for Compose's ColorFilter.tint(color, blendMode): the colour's red, green and blue replace the image's
// (SrcIn, blend mode 5), its alpha scales the image's.
public final class TintSpec extends ColorMatrixFilter {
    public final int blendMode;
    public final long color;

    public TintSpec(int blendMode, long color) {
        super(new float[]{
                0, 0, 0, 0, ColorValue.red(color) * 255,
                0, 0, 0, 0, ColorValue.green(color) * 255,
                0, 0, 0, 0, ColorValue.blue(color) * 255,
                0, 0, 0, ColorValue.alpha(color), 0});
        this.blendMode = blendMode;
        this.color = color;
    }
}
