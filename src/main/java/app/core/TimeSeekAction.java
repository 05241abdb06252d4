package app.core;

/** Seeks to a fixed {@code positionMs}, on a listener or on the current session's seek target. */
public final class TimeSeekAction implements Callback4, SessionAction {
    public final long positionMs;

    public TimeSeekAction(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public void accept(Object playerHost) {
        ((PlayerListener) playerHost).seekTo(positionMs);
    }

    @Override
    public void invoke(Object sessionObject) {
        // Requires a PlayerSession. A session that is not the host's current one, or a host
        // without a seek target, causes no seek.
        PlayerSession session = (PlayerSession) sessionObject;
        PlayerSessionHost host = session.host;
        // only the host's current session may seek
        if (session == host.currentSession) {
            SeekTarget target = host.seekTarget;
            if (target != null) {
                target.seekTo(positionMs);
            }
        }
    }
}
