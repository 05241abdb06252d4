/*
 * Holds every argument of one drawItemCard call so that the composer can run the card again.
 * invoke casts the composer and passes the stored card, click action, modifier, size and style
 * unchanged. The flags go through LabelArgs.c0 with their lowest bit set, and the defaults mask is
 * passed as it was stored.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ComposeSections.drawItemCard with the same arguments and defaults. */
public final class ItemCardUpdate implements EffectFunction {
    public final SongCollection card;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final float size;
    public final PlaybackMode style;
    public final int flags;
    public final int defaults;

    public ItemCardUpdate(SongCollection card, ClickAction clickAction, Modifier2 modifier, float size, PlaybackMode style, int flags, int defaults) {
        this.card = card;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.size = size;
        this.style = style;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Passing the stored defaults mask keeps each parameter that took its default on the first
        // call defaulted on the rerun.
        ComposeSections.drawItemCard(this.card, this.clickAction, this.modifier, this.size, this.style, (Composer) composer, LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
