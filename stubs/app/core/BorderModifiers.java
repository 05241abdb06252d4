package app.core;

// Stand-in for Compose's Modifier.border(width, color, shape) under the name the overlay bubble calls (= Borders.border).
public final class BorderModifiers {
    private BorderModifiers() {
    }

    public static Modifier2 border(Modifier base, float width, long color, Object shape) {
        return Borders.border(base, width, color, shape);
    }
}
