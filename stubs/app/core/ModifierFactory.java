package app.core;

// Stand-in for Compose's Modifier.clip(shape) under the name the video player calls.
public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Modifier2 clip(Modifier2 base, Object shape) {
        return Drawing.clip(base, shape);
    }
}
