package app.core;

// Stand-in for Compose's Modifier.aspectRatio under the name HomeScreenKt calls: AspectRatios'.
public final class Proportions {
    private Proportions() {
    }

    public static Modifier2 aspectRatio(UiModifier base, float ratio) {
        return AspectRatios.aspectRatio((Modifier2) base, ratio);
    }
}
