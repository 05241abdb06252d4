package app.core;

// Stand-in for Compose's Composer.materialize(modifier) under the obfuscated name some files call (z); c is a lazy
// row's scroll indicator.
public final class xh0 {
    private xh0() {
    }

    public static Modifier2 z(Object composer, gc4 modifier) {
        return BitmapDecoder.materialize((Composer) composer, (Modifier2) modifier);
    }

    /** The scroll indicator under a lazy row: a box on the modifier that follows the row's state. */
    public static void c(ListState state, gc4 modifier, int position, Object composer, int changed) {
        BoxLayouts.box(Modifier2.orEmpty((Modifier2) modifier).then(new Modifier2.Layout("scrollIndicator", state, position)), composer, 0);
    }
}
