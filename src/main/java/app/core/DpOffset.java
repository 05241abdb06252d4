package app.core;

/** A rectangle in dp (left, top, right, bottom); the navigation bar's open and closed bounds. */
public final class DpOffset {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final byte kind;

    public DpOffset(float left, float top, float right, float bottom, byte kind) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.kind = kind;
    }
}
