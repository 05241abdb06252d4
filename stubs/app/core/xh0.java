package app.core;

// Stand-in for Compose's Composer.materialize(modifier) under the obfuscated name some files call (z).
public final class xh0 {
    private xh0() {
    }

    public static Modifier2 z(Object composer, gc4 modifier) {
        return BitmapDecoder.materialize((Composer) composer, (Modifier2) modifier);
    }
}
