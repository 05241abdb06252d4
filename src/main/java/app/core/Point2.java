package app.core;

/** A point value held by ranges and gradient specs; callers use only the type and EMPTY. */
public class Point2 extends Point {
    /** The value a state holds before any point is set. */
    public static final Point2 EMPTY = new Point2();

    /** As a rect (Compose's Rect): its edges in px. EMPTY is the zero rect. */
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /** The left edge under the name ActionInvoker3's pill function reads (its first field). */
    public final float alpha;
    /** The left, top and bottom edges under the names the text cursor's drawing (LambdaDispatcher) reads. */
    public final float a_3;
    public final float b;
    public final float d;

    public Point2() {
        this(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public Point2(float left, float top, float right, float bottom) {
        super(left, right);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.alpha = left;
        this.a_3 = left;
        this.b = top;
        this.d = bottom;
    }

    /** The top-left corner, packed as an offset (x in the high 32 bits). */
    public final long topLeft() {
        return EffectHelper.pack(this.left, this.top);
    }

    /** The width and height, packed as a size (width in the high 32 bits). */
    public final long size() {
        return EffectHelper.pack(this.right - this.left, this.bottom - this.top);
    }

    /** The centre, packed as an offset (x in the high 32 bits). */
    public final long center() {
        return EffectHelper.pack((this.left + this.right) / 2.0F, (this.top + this.bottom) / 2.0F);
    }
}
