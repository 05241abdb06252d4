package app.core;

// Stand-in for gRPC's ForwardingConnectionClientTransport: each call goes to the delegate.
public abstract class ForwardingTransport implements TransportHandle {
    public abstract TransportHandle getDelegate();

    @Override
    public OutboundStream newStream(CallMethod method, CallHeaders headers, CallSettings callOptions, TracerFactory[] tracers) {
        return getDelegate().newStream(method, headers, callOptions, tracers);
    }

    @Override
    public void close(CallStatus status) {
        getDelegate().close(status);
    }

    @Override
    public void closeNow(CallStatus status) {
        getDelegate().closeNow(status);
    }
}
