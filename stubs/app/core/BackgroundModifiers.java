package app.core;

// Stand-in for Compose's Modifier.background(color, shape) under the name the video player calls.
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return DeferredFactory.background(base, color, shape);
    }
}
