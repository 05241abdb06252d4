package app.core;

public final class WrappingProvider extends Source3 {
    public final Source3 innerProvider;
    public final Source4 doneListener;

    public WrappingProvider(Source4 doneListener, Source3 innerProvider) {
        this.doneListener = doneListener;
        this.innerProvider = innerProvider;
    }

    @Override
    public final Button subscribe(Subscriber subscriber, SubscribeRequest request) {
        Source3 appProvider = innerProvider;

        // With no inner provider, the subscriber gets a NoopButton for this wrapper instead of a
        // forwarding listener.
        if (appProvider != null) {
            Button appObserver = appProvider.subscribe(subscriber, request);
            return new ForwardingMediaListener(this, appObserver);
        } else {

            return new NoopButton(this);
        }
    }
}
