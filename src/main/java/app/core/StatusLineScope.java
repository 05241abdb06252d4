/*
 * Keeps the arguments of one StatusLine call so the composable can be run again. invoke calls
 * PlayerComponents.StatusLine with the same state, track and onDismiss on the composer it is
 * given, and returns the Unit value.
 */
package app.core;

/** The restart block of PlayerComponents.StatusLine (kind 10): composes the sheet again with the same arguments. */
public final class StatusLineScope implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final CurrentTrackHolder state;
    public final Track track;
    public final Callback onDismiss;

    public StatusLineScope(byte kind, int changed, CurrentTrackHolder state, Track track, Callback onDismiss) {
        this.kind = kind;
        this.changed = changed;
        this.state = state;
        this.track = track;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags argument is ignored. The stored changed value gets its lowest bit set before
        // it goes through VoiceFilter.updateChangedFlags; for example, 6 becomes 7.
        PlayerComponents.StatusLine(state, track, onDismiss, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
