package app.core;

// Stand-in for gRPC's MetadataApplierImpl as DelegatingCredentialsChannel makes it (its file names it
// ImageRequestBuilder, the name the audio files give media3's AudioCapabilitiesReceiver): the call's stream, made
// on the delegate once the credentials' headers are applied, or failing; a DelayedStream handed out before then
// gets it. Either way the channel's listener (TaggedCallback kind 4) hears the call is settled.
public final class MetadataApplier {
    public final Object lock = new Object();
    public Object stream;
    public Object delayedStream;
    private final TransportHandle transport;
    private final CallMethod method;
    private final CallHeaders headers;
    private final CallSettings callOptions;
    private final TaggedCallback listener;
    private final TracerFactory[] tracers;

    public MetadataApplier(TransportHandle transport, CallMethod method, CallHeaders headers, CallSettings callOptions,
            TaggedCallback listener, TracerFactory[] tracers) {
        this.transport = transport;
        this.method = method;
        this.headers = headers;
        this.callOptions = callOptions;
        this.listener = listener;
        this.tracers = tracers;
    }

    public void apply(CallHeaders extra) {
        headers.merge(extra);
        settle(transport.newStream(method, headers, callOptions, tracers));
    }

    public void fail(CallStatus status) {
        settle(new FailingStream(status, tracers));
    }

    private void settle(OutboundStream real) {
        synchronized (lock) {
            if (stream == null) {
                stream = real;
            } else {
                ((DelayedStream) delayedStream).setStream(real);
            }
        }
        listener.invoke(null);
    }
}
