package app.core;

// Stand-in for media3's MediaCodecAudioRenderer as its audio sink listener sees it: the flags the sink's events set, its event dispatcher, session holder and wake-up listener.
public class RendererHolder {
    public final EventDispatcher eventDispatcher;
    public AudioSessionHolder sessionHolder;
    public SinkHolder sinkHolder;
    public Runnable capabilitiesListener;
    public boolean positionReset;
    public boolean endOfStream;
    public boolean sinkSignaled;

    public RendererHolder(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Tells the capabilities listener, if one is set, that the renderer's capabilities changed. */
    public void onRendererCapabilitiesChanged() {
        Runnable listener = capabilitiesListener;
        if (listener != null) {
            listener.run();
        }
    }
}
