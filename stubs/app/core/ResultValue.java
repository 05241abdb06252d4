package app.core;

// Stand-in for the pointer input filter of Compose's PointerInteropFilter (TouchController's touchState): the
// controller that owns it and whether the touch stream goes to the embedded view (kind). It is also gRPC's call tracer
// as CallCloseTask counts a closed call in it.
public final class ResultValue {
    public TouchController owner;
    public TouchKind kind;
    /** As a gRPC channel's call tracer (CallCloseTask): its counts of calls that ended well and that failed. */
    public final CallCounter successCounter = new CallCounter();
    public final CallCounter failureCounter = new CallCounter();
    /** As an AudioTrack's routing monitor (AudioTrackOutput): the track, the output's listener, the handler and the routing listener. */
    public android.media.AudioTrack audioTrack;
    public OutputListener listener;
    public android.os.Handler handler;
    public RoutingListener callback;
}
