package app.core;

// Stand-in for Compose's Composer.materialize(modifier) under the obfuscated name some files call (z); c is a lazy
// row's scroll indicator; w and R are a lazy list's beyond-bounds modifier and average item size.
public final class xh0 {
    private xh0() {
    }

    public static Modifier2 z(Object composer, gc4 modifier) {
        return BitmapDecoder.materialize((Composer) composer, (Modifier2) modifier);
    }

    /** The lazy list's beyond-bounds modifier: kept in the chain with the state it grows (not laid out). */
    public static Modifier2 w(yb3 state, tr5 info, Orientation orientation) {
        return new Modifier2.Layout("beyondBounds", state, info, orientation);
    }

    /** A lazy list's average visible item size, spacing included (0 with no visible item). */
    public static int R(tc3.LayoutInfo info) {
        java.util.List items = info.l;
        if (items.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (Object item : items) {
            total += ((ic3) item).size;
        }
        return total / items.size() + info.mainAxisItemSpacing;
    }

    /** The scroll indicator under a lazy row: a box on the modifier that follows the row's state. */
    public static void c(ListState state, gc4 modifier, int position, Object composer, int changed) {
        BoxLayouts.box(Modifier2.orEmpty((Modifier2) modifier).then(new Modifier2.Layout("scrollIndicator", state, position)), composer, 0);
    }
}
