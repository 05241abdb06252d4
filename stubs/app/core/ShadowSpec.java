package app.core;

// Stand-in for Compose's text Shadow: colour, offset (x and y floats packed in one long) and blur radius; not drawn.
public final class ShadowSpec {
    public final long offset;
    public final float blurRadius;
    public final long color;

    /** Compose's Shadow.None: black, no offset, no blur. */
    public static final ShadowSpec DEFAULT = new ShadowSpec(0L, 0.0F, 0xFF00000000000000L);

    public ShadowSpec(long offset, float blurRadius, long color) {
        this.offset = offset;
        this.blurRadius = blurRadius;
        this.color = color;
    }

    /** Shadow(color, blurRadius = blur): no offset. */
    public ShadowSpec(float blurRadius, long color) {
        this(0L, blurRadius, color);
    }
}
