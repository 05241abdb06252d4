package app.core;

// Stand-in for androidx.compose.foundation.layout's padding modifiers under the name some section lambdas call.
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** padding(horizontal, vertical); mask bits 1 and 2 leave horizontal or vertical at 0. */
    public static Modifier2 padding(Modifier2 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal(base, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom); mask bits mark the sides left at 0. */
    public static Modifier2 paddingSides(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return Padding.edges(base, start, top, end, bottom, mask);
    }

    public static Modifier2 padding(Modifier2 base, float all) {
        return Padding.padding(base, all);
    }

    public static Modifier2 padding(Modifier2 base, float horizontal, float vertical) {
        return Padding.symmetric(base, horizontal, vertical);
    }
}
