package app.core;

public final class FloatRect {

    /**
     * Plain mutable fields, and nothing keeps left at most right or top at most bottom.
     */
    public float left;

    public float top;

    public float right;

    public float bottom;

    /**
     * One sung character's glow as WordTiming.computeEffect writes it (DispatchLambda2 kind 20): its alpha, its
     * shift (in font sizes), its lift (a share of the lift distance) and its scale.
     */
    public float alpha;

    public float shiftX;

    public float lift;

    public float scale = 1.0F;
}
