package app.core;

// Stand-in under an obfuscated name for BasicText's selectable-text path (b), taken only under a selection
// registrar, which no screen provides; it fails rather than show text as plain.
public final class y64 {
    private y64() {
    }

    public static void b() {
        throw new UnsupportedOperationException("selectable text needs a selection registrar, which no screen provides");
    }
}
