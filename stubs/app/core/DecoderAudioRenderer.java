package app.core;

// Stand-in for media3's DecoderAudioRenderer as its audio sink listener (AudioSinkEventForwarder) sees it: its
// event dispatcher and the flags the sink's events set.
public class DecoderAudioRenderer {
    public final EventDispatcher eventDispatcher;
    public Runnable capabilitiesListener;
    public boolean hasReportedAudioPositionAdvancing;
    public boolean hasPendingReportedSkippedSilence;
    public boolean allowPositionDiscontinuity;

    public DecoderAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Tells the capabilities listener, if one is set, that the renderer's capabilities changed. */
    public void onRendererCapabilitiesChanged() {
        Runnable listener = capabilitiesListener;
        if (listener != null) {
            listener.run();
        }
    }

    /** The sink may now report a position discontinuity. */
    public void onPositionDiscontinuity() {
        allowPositionDiscontinuity = true;
    }
}
