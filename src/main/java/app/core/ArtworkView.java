package app.core;

/** An artwork drawn in a style (EffectPainter.drawEffectLayer) under the name the playlist page calls. */
public final class ArtworkView {
    private ArtworkView() {
    }

    public static void render(ArtworkSource artwork, PlaybackMode style, Modifier2 modifier, int size, ClickAction onClick, boolean selected,
                              String key, ScaleMode scale, Object composer, int changed, int defaults) {
        EffectPainter.drawEffectLayer(artwork, style, modifier, size, onClick, selected, key, scale, (UiComposer) composer, changed, defaults);
    }
}
