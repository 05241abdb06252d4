package app.core;

// Stand-in for androidx.compose.foundation.layout's size modifiers under the name some section lambdas call.
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier2 fillFraction(Modifier2 base, float fraction) {
        return Padding.fillMaxWidth(base, fraction);
    }

    public static Modifier2 width(Modifier2 base, float width) {
        return Padding.width(base, width);
    }
}
