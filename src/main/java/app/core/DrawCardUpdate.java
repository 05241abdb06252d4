/*
 * Holds one card's arguments and the kind that picks which composable to run again. Invoke casts
 * the composer and replays the call, passing the captured defaults mask unchanged.
 */
package app.core;

import kotlin.Unit;

/** Restart block of a card: kind 0 re-runs ComposeSections.drawAvatarCard, kind 1 drawPosterCard, with the same arguments and defaults. */
public final class DrawCardUpdate implements EffectFunction {
    public final Object card;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final float size;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public DrawCardUpdate(Object card, ClickAction clickAction, Modifier2 modifier, float size, int flags, int defaults, byte kind) {
        this.card = card;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only the changed flags get bit 0 set before LabelArgs.c0; defaults passes through as
        // captured.
        int flags = LabelArgs.c0(this.flags | 1);
        // Any kind but 0 takes the poster branch. There card must be an ExternalRef, and for kind
        // 0 a MediaId, or the cast throws.
        if (this.kind == 0) {
            ComposeSections.drawAvatarCard((MediaId) this.card, this.clickAction, this.modifier, this.size, (Composer) composer, flags, this.defaults);
        } else {
            ComposeSections.drawPosterCard((ExternalRef) this.card, this.clickAction, this.modifier, this.size, (Composer) composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
