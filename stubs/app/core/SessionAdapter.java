package app.core;

// Stand-in for media3's player-internal component listener: takes the audio renderer's events and passes them to the owning player's analytics collector.
public final class SessionAdapter implements SessionState2 {
    public final Owner owner;

    public SessionAdapter(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioDisabled(DecoderStats stats) {
        PlayerCommands commands = owner.commands;
        commands.sendEvent(commands.createEventTime(), 1013, listener -> {
            if (listener instanceof SessionState2) {
                ((SessionState2) listener).onAudioDisabled(stats);
            }
        });
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        PlayerCommands commands = owner.commands;
        commands.sendEvent(commands.createEventTime(), 23, listener -> {
            if (listener instanceof SessionState2) {
                ((SessionState2) listener).onSkipSilenceEnabledChanged(enabled);
            }
        });
    }

    /** The player side: owns the analytics collector the events go to. */
    public static final class Owner {
        public final PlayerCommands commands;
        /** The player's listener set. */
        public SessionStore store;

        public Owner(PlayerCommands commands) {
            this.commands = commands;
        }
    }
}
