package app.core;

// Stand-in for Compose's BlendModeColorFilter: a colour drawn over what is filtered through a blend mode
// (Compose's number: 9 SrcAtop).
public final class BlendColorFilter implements go0 {
    public final int blendMode;
    public final long color;

    public BlendColorFilter(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }
}
