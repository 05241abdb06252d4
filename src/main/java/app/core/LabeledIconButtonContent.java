/*
 * Keeps one LabeledIconButton call's label, click callback, modifier, enabled state and two flag
 * words, and calls it again when its restart scope reruns.
 */
package app.core;

import kotlin.Unit;

/** Re-runs ActionButtonsKt.LabeledIconButton with the same arguments. */
public final class LabeledIconButtonContent implements EffectFunction {
    public final String label;
    public final Callback onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    /**
     * The flag word that gets its low bit set on each rerun.
     */
    public final int changed;
    /**
     * Passed through unchanged on each rerun.
     */
    public final int changed1;

    public LabeledIconButtonContent(String label, Callback onClick, Modifier2 modifier, boolean enabled, int changed, int changed1) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The invoke parameter named changed shadows the field; this.changed is the stored one,
        // and the parameter is never read.
        ActionButtonsKt.LabeledIconButton(this.label, this.onClick, this.modifier, this.enabled, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
