/*
 * Composes AudioStatusScreensKt.SourceAddressField again with the captured label, modifier, click
 * action and defaults.
 */
package app.core;

import kotlin.Unit;

/** AudioStatusScreensKt.SourceAddressField's restart block: composes the field again with the captured arguments. */
public final class SourceAddressFieldRestart implements EffectFunction {
    public final String label;
    public final Modifier2 modifier;
    public final Callback onClick;
    /**
     * Flags from the first composition; invoke ORs 1 into them and does not read its own changed
     * parameter.
     */
    public final int changed;
    public final int defaults;

    public SourceAddressFieldRestart(String label, Modifier2 modifier, Callback onClick, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be an at0; another object fails the cast.
        AudioStatusScreensKt.SourceAddressField(label, modifier, onClick, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
