/*
 * Captures the title, modifier, icon, click action, flags and defaults of one drawSectionHeader
 * call, so every invoke draws the same header again.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ComposeSections.drawSectionHeader with the same arguments and defaults. */
public final class SectionHeaderUpdate implements EffectFunction {
    public final String title;
    public final Modifier2 modifier;
    public final String icon;
    public final ClickAction action;
    public final int flags;
    public final int defaults;

    public SectionHeaderUpdate(String title, Modifier2 modifier, String icon, ClickAction action, int flags, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.action = action;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // flags gets bit 1 set before LabelArgs.c0, so stored flags of 0 go in as 1.
        ComposeSections.drawSectionHeader(this.title, this.modifier, this.icon, this.action, (Composer) composer, LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
