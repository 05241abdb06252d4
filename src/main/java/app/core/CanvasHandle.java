package app.core;

/** The cache a ResultCollector or an AppScope is made with (loaded values are kept there); callers use only the type. */
public class CanvasHandle {
    /** As a gRPC call's stream listener (CallCloseTask reads it): the call, the status it was closed with when the
     * call itself failed (null otherwise), and the call's listener. */
    public Object call;
    public Object status;
    public Object listener;
    /** As an offloaded AudioTrackOutput's stream event handle: the output, the handler and the callback. */
    public AudioTrackOutput output;
    public android.os.Handler handler;
    public OffloadEventCallback callback;
}
