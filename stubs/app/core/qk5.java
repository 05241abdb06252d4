package app.core;

// Stand-in for Compose's Rect under its raw name (the keep layer's card bounds in PlaybackControls): a_3, b, c and d
// are its left, top, right and bottom edges, the tree's Point2 rect's.
public class qk5 extends Point2 {
    public final float a_3;
    public final float b;
    public final float c;
    public final float d;

    public qk5(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.a_3 = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
