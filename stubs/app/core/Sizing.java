package app.core;

// Stand-in for androidx.compose.foundation.layout's size modifiers under the name some files call.
public final class Sizing {
    public static final FillModifier FILL_MAX_SIZE = Padding.fillMaxSize;
    public static final FillModifier FILL_MAX_HEIGHT = Padding.fillMaxHeight;

    private Sizing() {
    }

    public static Modifier2 fillMaxWidth(Modifier base, float fraction) {
        return Padding.fillMaxWidth((Modifier2) base, fraction);
    }

    public static Modifier2 size(Modifier base, float size) {
        return Padding.size((Modifier2) base, size);
    }

    public static Modifier2 width(Modifier base, float width) {
        return Padding.width((Modifier2) base, width);
    }

    public static Modifier2 height(Modifier base, float height) {
        return Padding.height((Modifier2) base, height);
    }

    /** heightIn(min, max); mask bit 1 leaves min unbounded, bit 2 max. */
    public static Modifier2 heightIn(Modifier base, float min, float max, int mask) {
        return Padding.heightIn((Modifier2) base, min, max, mask);
    }
}
