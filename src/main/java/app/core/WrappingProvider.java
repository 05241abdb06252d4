/*
 * A Source3 that forwards subscribe to an inner provider and wraps the listener it returns in a
 * ForwardingMediaListener bound to this. With no inner provider, it returns a NoopButton bound to
 * this.
 */
package app.core;

public final class WrappingProvider extends Source3 {
    public final Source3 innerProvider;
    public final TrackedEndpoint doneListener;

    public WrappingProvider(TrackedEndpoint doneListener, Source3 innerProvider) {
        this.doneListener = doneListener;
        this.innerProvider = innerProvider;
    }

    @Override
    public final StreamListener subscribe(Subscriber subscriber, HeaderSet request) {
        Source3 appProvider = innerProvider;

        if (appProvider != null) {
            StreamListener appObserver = appProvider.subscribe(subscriber, request);
            return new ForwardingMediaListener(this, appObserver);
        } else {

            return new NoopButton(this);
        }
    }
}
