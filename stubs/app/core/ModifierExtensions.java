package app.core;

// Stand-in for androidx.compose.ui.draw's Modifier.clip(shape) under the name some files call; kept in the chain.
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static Modifier2 clip(Modifier2 base, Object shape) {
        return Modifiers.clip(base, shape);
    }
}
