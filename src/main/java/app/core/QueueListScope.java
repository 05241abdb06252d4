package app.core;

/** The restart block of PlayerComponents.QueueList (kind 18): composes it again for the same state. */
public final class QueueListScope implements EffectFunction {
    public final CurrentTrackHolder state;
    public final int changed;
    public final byte kind;

    public QueueListScope(CurrentTrackHolder state, int changed, byte kind) {
        this.state = state;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        PlayerComponents.QueueList(state, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
