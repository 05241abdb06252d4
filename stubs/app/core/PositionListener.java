package app.core;

// Stand-in for media3's AudioTrackPositionTracker.Listener as AudioTrackOutput makes it (kind 3) over itself (owner): the
// position tracker's news for the output's listener.
public final class PositionListener {
    public final Object owner;
    public final byte kind;

    public PositionListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onPositionAdvancing(long playoutStartSystemTimeMs) {
        OutputListener listener = ((AudioTrackOutput) owner).listener;
        if (listener != null) {
            listener.onPositionAdvancing(playoutStartSystemTimeMs);
        }
    }
}
