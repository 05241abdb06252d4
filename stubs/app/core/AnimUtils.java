package app.core;

// Stand-in for Compose's Modifier.clip(shape) under the name SectionItems calls.
public final class AnimUtils {
    private AnimUtils() {
    }

    public static Modifier2 clipped(Modifier base, Object shape) {
        return Modifiers.clip((Modifier2) base, shape);
    }
}
