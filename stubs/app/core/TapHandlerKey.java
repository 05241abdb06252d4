package app.core;

// Stand-in for the composition local a tap node (ReferenceAdapter kind 18) reads its tap handler from; nothing
// provides one by default.
public final class TapHandlerKey {
    public static final CompositionLocalKey key = new CompositionLocalKey(null);

    private TapHandlerKey() {
    }
}
