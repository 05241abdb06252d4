/*
 * Holds the arguments of one PlayerComponents.QualityLabel call so that each invoke repeats that
 * call with the composer it is handed.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.QualityLabel: composes it again with the same arguments. */
public final class QualityLabelScope implements EffectFunction {
    public final CurrentTrackHolder state;
    public final Track track;
    public final Callback onClick;
    public final Modifier2 modifier;
    public final int changed;

    public QualityLabelScope(CurrentTrackHolder state, Track track, Callback onClick, Modifier2 modifier, int changed) {
        this.state = state;
        this.track = track;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The saved changed mask, with its lowest bit set, goes through
        // VoiceFilter.updateChangedFlags before it is passed on.
        PlayerComponents.QualityLabel(state, track, onClick, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
