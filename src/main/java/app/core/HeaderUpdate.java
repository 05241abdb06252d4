/*
 * Keeps every argument of a drawHeaderWithAction call with its change and defaults masks, and
 * calls the function again with them and the composer it is given when invoked.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ComposeSections.drawHeaderWithAction with the same arguments and defaults. */
public final class HeaderUpdate implements EffectFunction {
    public final String title;
    public final String subtitle;
    public final Modifier2 modifier;
    public final String actionLabel;
    public final ClickAction action;
    public final int flags;
    public final int defaults;

    public HeaderUpdate(String title, String subtitle, Modifier2 modifier, String actionLabel, ClickAction action, int flags, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.actionLabel = actionLabel;
        this.action = action;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The lowest bit is set on the captured flags before LabelArgs.c0 converts them; the
        // defaults mask passes through unchanged, so arguments left out the first time still take
        // their defaults.
        ComposeSections.drawHeaderWithAction(this.title, this.subtitle, this.modifier, this.actionLabel, this.action, (Composer) composer,
                LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
