package app.core;

// Stand-in for Compose's Modifier.aspectRatio(ratio) under the name the playlist page calls (AspectRatios).
public final class Modifier4 {
    private Modifier4() {
    }

    public static Modifier2 withRatio(Modifier2 base, float ratio) {
        return AspectRatios.aspectRatio(base, ratio);
    }
}
