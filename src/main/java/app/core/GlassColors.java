package app.core;

/** The glass tab's fill, top to bottom (SuspendLambda3 kind 11): white, fading from a light veil to a faint one. */
public final class GlassColors {
    public static final long TOP = ColorValue.withAlpha(0.16F, ColorValue.WHITE);
    public static final long BOTTOM = ColorValue.withAlpha(0.04F, ColorValue.WHITE);

    private GlassColors() {
    }
}
