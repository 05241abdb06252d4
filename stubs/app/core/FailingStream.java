package app.core;

// Stand-in for gRPC's FailingClientStream: a stream whose call fails with the status.
public final class FailingStream implements OutboundStream {
    public final CallStatus status;
    public final TracerFactory[] tracers;

    public FailingStream(CallStatus status, TracerFactory[] tracers) {
        this.status = status;
        this.tracers = tracers;
    }
}
