package app.core;

// Stand-in: the highest shadow elevation the renderer draws (FixedValues kind 25's default). The renderer is not
// rebuilt here, so no elevation is cut off.
public final class Shadow2 {
    public static final Companion Companion = new Companion();
    public static final float maxSupportedElevation = Float.POSITIVE_INFINITY;

    private Shadow2() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
