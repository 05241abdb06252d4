package app.core;

// Stand-in for Compose's size modifiers under the obfuscated name some files call: b is fillMaxSize(), c
// fillMaxWidth(fraction), d fillMaxWidth(), e height (the field c is fillMaxSize's element), g heightIn(min, max, mask), j size (square), k size(width, height); Padding
// does the work.
public final class uc6 {
    /** The fillMaxSize element on its own (the files read it as a modifier). */
    public static final Modifier2 c = Padding.fillMaxSize;

    private uc6() {
    }

    public static Modifier2 b(gc4 base) {
        return Modifier2.orEmpty((Modifier2) base).then(Padding.fillMaxSize);
    }

    public static Modifier2 c(gc4 base, float fraction) {
        return Padding.fillMaxWidth((Modifier2) base, fraction);
    }

    public static Modifier2 d(gc4 base) {
        return Padding.fillMaxWidth((Modifier2) base);
    }

    public static Modifier2 e(gc4 base, float height) {
        return Padding.height((Modifier2) base, height);
    }

    public static Modifier2 g(gc4 base, float min, float max, int mask) {
        return Padding.heightIn((Modifier2) base, min, max, mask);
    }

    /** widthIn(min, max) with its defaults mask. */
    public static Modifier2 n(gc4 base, float min, float max, int mask) {
        return Padding.widthIn((Modifier2) base, min, max, mask);
    }

    public static Modifier2 j(gc4 base, float size) {
        return Padding.size((Modifier2) base, size);
    }

    /** size(width, height). */
    public static Modifier2 k(gc4 base, float width, float height) {
        return Padding.size((Modifier2) base, width, height);
    }

    /** width(width). */
    public static Modifier2 l(gc4 base, float width) {
        return Padding.width((Modifier2) base, width);
    }
    /** The bare Modifier a recent search chip's chains start from. */
    public static Modifier2 a() {
        return ModifierCompanion.a;
    }
}
