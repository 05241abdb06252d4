package app.core;

// Stand-in under an obfuscated name for the composition local (a_3) whose yx4 takes the list states remembered
// under it; no file provides it, so it holds null.
public final class xy4 {
    public static final CompositionLocalKey a_3 = new CompositionLocalKey(null);

    private xy4() {
    }
}
