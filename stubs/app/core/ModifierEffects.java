package app.core;

// Stand-in for Compose's Modifier.clip(shape) under the name the playlist page calls: kept in the chain, not drawn.
public final class ModifierEffects {
    private ModifierEffects() {
    }

    public static Modifier2 apply(Modifier2 base, Object shape) {
        return Modifiers.clip(base, shape);
    }
}
