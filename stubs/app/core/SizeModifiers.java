package app.core;

// Stand-in for androidx.compose.foundation.layout's size modifiers under the name some section lambdas call.
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier2 fillFraction(Modifier2 base, float fraction) {
        return Padding.fillMaxWidth(base, fraction);
    }

    public static final FillModifier FILL_MAX_SIZE = Padding.fillMaxSize;

    /** Modifier.fillMaxSize(). */
    public static Modifier2 fillMaxSize(Modifier2 base) {
        return Modifier2.orEmpty(base).then(FILL_MAX_SIZE);
    }

    /** Modifier.fillMaxWidth(). */
    public static Modifier2 fillMaxWidth(Modifier2 base) {
        return Padding.fillMaxWidth(base);
    }

    public static Modifier2 size(Modifier2 base, float width, float height) {
        return Padding.size(base, width, height);
    }

    public static Modifier2 width(Modifier2 base, float width) {
        return Padding.width(base, width);
    }

    /** fillMaxWidth(fraction), height and fillMaxSize under the names HomeScreenKt2 calls. */
    public static Modifier2 fillWidth(UiModifier base, float fraction) {
        return Padding.fillMaxWidth((Modifier2) base, fraction);
    }

    public static Modifier2 height(Modifier2 base, float height) {
        return Padding.height(base, height);
    }

    public static final FillModifier fillSize = Padding.fillMaxSize;

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier2 fillMaxWidth(Modifier2 base, float fraction) {
        return fillWidth(base, fraction);
    }

    /** Modifier.size(size): a square. */
    public static Modifier2 size(Modifier2 base, float size) {
        return size(base, size, size);
    }
}
