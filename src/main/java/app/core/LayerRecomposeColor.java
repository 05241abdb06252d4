package app.core;

import kotlin.Unit;

/**
 * Re-runs EffectPainter.drawEffectLayer with the same arguments from the body's early exits (kind 0: no image or
 * the plain image, 1: the grey-matrix image, 2: the filtered bitmap below API 33). painterFactory is not kept on
 * these paths, so the re-run passes none.
 */
public final class LayerRecomposeColor implements EffectFunction {
    public final ArtworkSource source;
    public final PlaybackMode style;
    public final Modifier2 modifier;
    public final int size;
    public final ClickAction onClick;
    public final boolean animate;
    public final String urlOverride;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public LayerRecomposeColor(ArtworkSource source, PlaybackMode style, Modifier2 modifier, int size, ClickAction onClick,
                               boolean animate, String urlOverride, int flags, int defaults, byte kind) {
        this.source = source;
        this.style = style;
        this.modifier = modifier;
        this.size = size;
        this.onClick = onClick;
        this.animate = animate;
        this.urlOverride = urlOverride;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        EffectPainter.drawEffectLayer(this.source, this.style, this.modifier, this.size, this.onClick, this.animate, this.urlOverride,
                null, (UiComposer) composer, LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
