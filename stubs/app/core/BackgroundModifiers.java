package app.core;

// Stand-in for Compose's Modifier.background(color, shape) and Modifier.background(brush, shape) under the names the
// video player calls.
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return DeferredFactory.background(base, color, shape);
    }

    /** Modifier.background(brush, shape, alpha): the brush fills the element (kept on the modifier chain). */
    public static Modifier2 backgroundBrush(Modifier2 base, Object brush, Object shape, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("background", brush));
    }

    /** Modifier.background(brush, shape) under the name HomeScreenKt2 calls. */
    public static Modifier2 brushBackground(Modifier2 base, Object brush, Object shape, int mask) {
        return Backgrounds.brushBackground(base, brush, shape, mask);
    }
}
