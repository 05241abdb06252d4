/*
 * Calls SettingsUi.ArtworkPreview again with the stored modifier and changed flags whenever this
 * block is invoked with a composer.
 */
package app.core;

import kotlin.Unit;

/** Restart block of a composable that takes only a modifier: kind 2, SettingsUi.ArtworkPreview. */
public final class ModifierRestart implements EffectFunction {
    public final Modifier2 modifier;
    public final int changed;
    public final byte kind;

    public ModifierRestart(Modifier2 modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument passed in is ignored; the stored flags, with bit 1 set, go through
        // VoiceFilter.updateChangedFlags before the call.
        SettingsUi.ArtworkPreview(modifier, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
