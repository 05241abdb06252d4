/*
 * Holds every argument of one drawMediaDetails call, so invoking it with a composer draws the same
 * media details again.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ComposeSections.drawMediaDetails with the same arguments and defaults. */
public final class MediaDetailsUpdate implements EffectFunction {
    public final Track track;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final boolean playing;
    public final PlaybackMode style;
    public final ClickAction longClick;
    public final ClickAction menuAction;
    public final EffectFunction trailing;
    /**
     * These are the caller's bit flags; invoke passes a copy with bit 0 set, so the stored value
     * stays as given.
     */
    public final int flags;
    public final int defaults;

    public MediaDetailsUpdate(Track track, ClickAction clickAction, Modifier2 modifier, boolean playing, PlaybackMode style, ClickAction longClick,
                              ClickAction menuAction, EffectFunction trailing, int flags, int defaults) {
        this.track = track;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.playing = playing;
        this.style = style;
        this.longClick = longClick;
        this.menuAction = menuAction;
        this.trailing = trailing;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed is only checked for being an Integer: a null throws NullPointerException and any
        // other type throws ClassCastException. Flags go through LabelArgs.c0 with bit 0 set,
        // while defaults passes unchanged.
        ComposeSections.drawMediaDetails(this.track, this.clickAction, this.modifier, this.playing, this.style, this.longClick, this.menuAction,
                this.trailing, (Composer) composer, LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
