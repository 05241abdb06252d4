package app.core;

// Stand-in under an obfuscated name for BasicText's selectable-text path (b), taken only under a selection
// registrar, which no screen provides; it fails rather than show text as plain. j fails with its prefix and value
// (StateChangeListener: an unsupported state).
public final class y64 {
    private y64() {
    }

    public static void j(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void b() {
        throw new UnsupportedOperationException("selectable text needs a selection registrar, which no screen provides");
    }
}
