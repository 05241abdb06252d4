package app.core;

// Stand-in for androidx.window's BoundsHelper, whose companion picks the bounds computation for the platform (WindowBoundsApi30 or WindowBoundsLegacy); callers only touch the companion.
public final class WindowBoundsHelper {
    public static final Companion Companion = new Companion();

    private WindowBoundsHelper() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
