package app.core;

// Stand-in under an obfuscated name for BasicText's background text prefetch: a is the local of the executor it
// runs on (no screen provides one, so nothing is prefetched), b whether the device has cores enough for it
// (worked out once).
public final class t40 {
    public static final CompositionLocalKey a = new CompositionLocalKey(null);
    public static Boolean b;

    private t40() {
    }
}
