/*
 * Captures all ten arguments of one EffectPainter.drawEffectLayer call and replays them on restart
 * with the composer it is handed, so the layer is drawn again exactly as before.
 */
package app.core;

import kotlin.Unit;

/** Re-runs EffectPainter.drawEffectLayer with the same arguments, painterFactory included (null from the body's early exits, which keep none). */
public final class LayerCellRecompose implements EffectFunction {
    public final ArtworkSource source;
    public final PlaybackMode style;
    public final Modifier2 modifier;
    public final int size;
    public final ClickAction onClick;
    public final boolean animate;
    public final String urlOverride;
    public final ScaleMode painterFactory;
    /**
     * Saved flags; each rerun sets the low bit before handing them through LabelArgs.c0.
     */
    public final int flags;
    /**
     * Passed to the rerun unchanged, with no bit added.
     */
    public final int defaults;

    public LayerCellRecompose(ArtworkSource source, PlaybackMode style, Modifier2 modifier, int size, ClickAction onClick,
                              boolean animate, String urlOverride, ScaleMode painterFactory, int flags, int defaults) {
        this.source = source;
        this.style = style;
        this.modifier = modifier;
        this.size = size;
        this.onClick = onClick;
        this.animate = animate;
        this.urlOverride = urlOverride;
        this.painterFactory = painterFactory;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only cast-checked; the composer must be a UiComposer, or this
        // cast throws.
        EffectPainter.drawEffectLayer(this.source, this.style, this.modifier, this.size, this.onClick, this.animate, this.urlOverride,
                this.painterFactory, (UiComposer) composer, LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
