/*
 * Captures every argument of one PlayerComponents.ProgressTimes call so the call can be made again
 * later. Each invoke makes that call with the new composer and the saved values, and ignores the
 * flags argument.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.ProgressTimes: composes it again with the same arguments. */
public final class ProgressBarScope implements EffectFunction {
    public final FloatState position;
    public final long duration;
    public final boolean playing;
    public final Function1 onSeek;
    public final Function1 onDragState;
    public final boolean advancing;
    public final Modifier2 modifier;
    /**
     * The changed flags from the original call; each replay passes them on with their lowest bit
     * set.
     */
    public final int changed;

    public ProgressBarScope(FloatState position, long duration, boolean playing, Function1 onSeek, Function1 onDragState, boolean advancing, Modifier2 modifier, int changed) {
        this.position = position;
        this.duration = duration;
        this.playing = playing;
        this.onSeek = onSeek;
        this.onDragState = onDragState;
        this.advancing = advancing;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // changed | 1 sets the lowest bit before VoiceFilter.updateChangedFlags turns the value
        // into the flags ProgressTimes receives.
        PlayerComponents.ProgressTimes(position, duration, playing, onSeek, onDragState, advancing, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
