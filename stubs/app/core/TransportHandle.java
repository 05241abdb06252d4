package app.core;

// Stand-in for gRPC's ClientTransport as DelegatingCredentialsChannel wraps one: a new stream for a call, and a
// shutdown, gentle (close) or at once (closeNow).
public interface TransportHandle {
    OutboundStream newStream(CallMethod method, CallHeaders headers, CallSettings callOptions, TracerFactory[] tracers);

    void close(CallStatus status);

    void closeNow(CallStatus status);
}
