package app.core;

// Stand-in for androidx.compose.foundation.layout's size modifiers (fillMaxSize, fillMaxWidth, height, size,
// widthIn) under the name the player files call; Padding keeps them in the chain.
public final class Sizes {
    public static final FillModifier FillMaxSize = Padding.fillMaxSize;

    private Sizes() {
    }

    /** Whether two packed offsets (IntOffset) are the same, as ModifierLayoutCoordinator compares a step's position. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static Modifier2 fillMaxWidth(Modifier2 base, float fraction) {
        return Padding.fillMaxWidth(base, fraction);
    }

    public static Modifier2 height(Modifier2 base, float height) {
        return Padding.height(base, height);
    }

    public static Modifier2 size(Modifier2 base, float width, float height) {
        return Padding.size(base, width, height);
    }

    /** Modifier.size(size): as wide as high. */
    public static Modifier2 square(Modifier2 base, float size) {
        return Padding.size(base, size);
    }

    public static Modifier2 widthIn(Modifier2 base, float min, float max, int mask) {
        return Padding.widthIn(base, min, max, mask);
    }
}
