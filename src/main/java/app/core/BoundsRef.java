package app.core;

/** An area on the Discover page, in px (HomeScreen keeps the page's and the search field's in one-element cells). */
public final class BoundsRef {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRef(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean contains(float x, float y) {
        return x >= left && x < right && y >= top && y < bottom;
    }
}
