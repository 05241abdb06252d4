package app.core;

// Stand-in under a raw name for Compose's LocalBringIntoViewSpec (a); nothing provides it, so it reads null.
public final class f90 {
    public static final CompositionLocalKey a = new CompositionLocalKey(null);

    private f90() {
    }
}
