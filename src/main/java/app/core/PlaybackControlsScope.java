/*
 * Holds every argument of one PlaybackControls call so the composer can run it again. invoke
 * passes them back unchanged, along with the composer it is handed, so a restart draws the same
 * state, playing flag, callbacks and modifier.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.PlaybackControls: composes it again with the same arguments. */
public final class PlaybackControlsScope implements EffectFunction {
    public final CurrentTrackHolder state;
    public final boolean playing;
    public final Callback onPlayPause;
    public final Callback onPrevious;
    public final Callback onNext;
    public final Callback onShuffle;
    public final Callback onRepeat;
    public final Modifier2 modifier;
    /**
     * The caller's changed bitmask, kept so each restart derives its flags from the first call's
     * flags.
     */
    public final int changed;

    public PlaybackControlsScope(CurrentTrackHolder state, boolean playing, Callback onPlayPause, Callback onPrevious, Callback onNext, Callback onShuffle, Callback onRepeat, Modifier2 modifier, int changed) {
        this.state = state;
        this.playing = playing;
        this.onPlayPause = onPlayPause;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onShuffle = onShuffle;
        this.onRepeat = onRepeat;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument invoke receives is ignored. The restart's flags come from changed
        // with its lowest bit set, passed through VoiceFilter.updateChangedFlags.
        PlayerComponents.PlaybackControls(state, playing, onPlayPause, onPrevious, onNext, onShuffle, onRepeat, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
