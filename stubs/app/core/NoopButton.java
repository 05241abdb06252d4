package app.core;

// Stand-in for the tracer gRPC's call-counting factory (WrappingProvider) gives when it wraps no other factory: it
// only counts the stream's call, successful or not, on its endpoint.
public final class NoopButton extends StreamListener {
    public final WrappingProvider provider;

    public NoopButton(WrappingProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onStreamClosed(CallStatus status) {
        provider.doneListener.countCall(status.isOk());
    }
}
