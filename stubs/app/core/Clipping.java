package app.core;

// Stand-in for androidx.compose.ui.draw's Modifier.clip(shape) under the name some files call; kept in the chain.
public final class Clipping {
    private Clipping() {
    }

    public static Modifier2 clip(Modifier base, Object shape) {
        return Modifiers.clip((Modifier2) base, shape);
    }
}
