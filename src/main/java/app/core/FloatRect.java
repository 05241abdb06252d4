package app.core;

public final class FloatRect {

    /**
     * Plain mutable fields, and nothing keeps left at most right or top at most bottom.
     */
    public float left;

    public float top;

    public float right;

    public float bottom;
}
