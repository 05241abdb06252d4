package app.core;

// Stand-in under an obfuscated name for Compose's LocalSelectionRegistrar (a): no screen provides one (no text here
// is selectable), so it reads null.
public final class y16 {
    public static final CompositionLocalKey a = new CompositionLocalKey(null);

    private y16() {
    }
}
