package app.core;

// Stand-in for androidx.compose.foundation's Modifier.border(width, color, shape) under the name some files call.
public final class Borders {
    private Borders() {
    }

    public static Modifier2 border(Modifier base, float width, long color, Object shape) {
        return Modifiers.border((Modifier2) base, width, color, shape);
    }
}
