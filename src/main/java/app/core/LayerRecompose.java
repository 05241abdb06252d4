/*
 * Holds one EffectPainter.drawEffect call's bitmap, style, modifier, click action, animate flag
 * and flags, and on restart calls it again with the given composer.
 */
package app.core;

import kotlin.Unit;

/** Re-runs EffectPainter.drawEffect with the same arguments. */
public final class LayerRecompose implements EffectFunction {
    public final BitmapHolder image;
    public final PlaybackMode style;
    public final Modifier2 modifier;
    public final ClickAction onClick;
    public final boolean animate;
    /**
     * Flags of the first call; the rerun passes them with the low bit set through LabelArgs.c0.
     */
    public final int flags;

    public LayerRecompose(BitmapHolder image, PlaybackMode style, Modifier2 modifier, ClickAction onClick, boolean animate, int flags) {
        this.image = image;
        this.style = style;
        this.modifier = modifier;
        this.onClick = onClick;
        this.animate = animate;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Unlike LayerCellRecompose, no defaults word follows; changed was only cast-checked.
        EffectPainter.drawEffect(this.image, this.style, this.modifier, this.onClick, this.animate, (UiComposer) composer, LabelArgs.c0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
