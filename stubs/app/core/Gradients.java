package app.core;

// Stand-in for Compose's Brush.verticalGradient(vararg colorStops, startY) under the name HomeScreenKt's banner
// calls: BrushFactory's, over (Float stop, ColorValue colour) pairs.
public final class Gradients {
    private Gradients() {
    }

    public static LinearGradientBrush vertical(AccountTarget[] colorStops, float startY, int mask) {
        return BrushFactory.linearGradient(colorStops, startY, mask);
    }
}
