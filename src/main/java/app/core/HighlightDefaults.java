package app.core;

/**
 * ShadowPainter's highlight, written from its names (no file shows its body): the largest height, in dp, whose layers
 * are cached, and the highlight itself, the shape's colour over it as strong as the intensity, an active one shown
 * from the top down as far as it has been revealed.
 */
public final class HighlightDefaults {
    public static final float maxCachedHeight = 96.0f;

    private HighlightDefaults() {
    }

    public static void drawHighlight(ForwardingDrawScope scope, long color, HighlightState state, boolean active) {
        float intensity = Math.min(1.0f, ((Number) state.intensity.getValue()).floatValue());
        float reveal = active ? ((Number) state.reveal.getValue()).floatValue() : 1.0f;
        long size = scope.getSize();
        long area = EffectHelper.pack(DrawingScope.x(size), DrawingScope.y(size) * reveal);
        DrawOps.fillRect(scope, ColorValue.withAlpha(intensity, color), 0L, area, 0, 0);
    }
}
