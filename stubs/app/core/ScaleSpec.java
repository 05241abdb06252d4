package app.core;

// Stand-in for the scale ComputeTask kind 6 derives from a press: a base scale times a factor.
public final class ScaleSpec {
    public static final Companion Companion = new Companion();
    public static final ScaleSpec DEFAULT = new ScaleSpec(1.0f);
    public final float scale;

    public ScaleSpec(float scale) {
        this.scale = scale;
    }

    public static ScaleSpec scaled(ScaleSpec base, float factor) {
        return new ScaleSpec(base.scale * factor);
    }

    public static final class Companion {
    }
}
