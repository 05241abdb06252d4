package app.core;

// Stand-in for androidx.compose.foundation's Modifier.background(brush, shape, alpha): kept in the chain, not
// drawn. mask bit 2 (shape defaulted) leaves the shape null, i.e. a rectangle.
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier2 brushBackground(Modifier2 base, Object brush, Object shape, int mask) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("background", brush, (mask & 2) != 0 ? null : shape));
    }

    /** brushBackground under the name HomeScreenKt's banner calls. */
    public static Modifier2 background(Modifier2 base, Object brush, Object shape, int mask) {
        return brushBackground(base, brush, shape, mask);
    }

    /** Modifier.background(color, shape). */
    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return Modifiers.background(base, color, shape);
    }

    public static Modifier2 background(Modifier base, long color, Object shape) {
        return Modifiers.background((Modifier2) base, color, shape);
    }

    /** The shape of the empty states' placeholder button. */
    public static final RectShape DEFAULT = RectShape.INSTANCE;
}
