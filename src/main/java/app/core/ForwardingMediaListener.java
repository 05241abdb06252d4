/*
 * Wraps a StreamListener so that every stream event reaches the delegate unchanged, and counts
 * stream outcomes along the way. Each callback forwards its arguments to the delegate and does
 * nothing else, except onStreamClosed. That one first bumps a success or failure counter on the
 * endpoint held by the provider's doneListener, then forwards. The provider is read only at close
 * time, so it sees the endpoint's config and counters as they are at that moment.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class ForwardingMediaListener extends StreamListener {
    /**
     * Read only in onStreamClosed, to reach the endpoint whose counters are updated.
     */
    public final WrappingProvider provider;
    public final StreamListener delegate;

    public ForwardingMediaListener(WrappingProvider wrappingProvider, StreamListener delegate) {
        this.provider = wrappingProvider;
        this.delegate = delegate;
    }

    @Override
    public final void onOutboundHeaders() {
        this.delegate.onOutboundHeaders();
    }

    @Override
    public final void onInboundHeaders(HeaderSet headers) {
        this.delegate.onInboundHeaders(headers);
    }

    @Override
    public final void onOutboundMessage(int i) {
        this.delegate.onOutboundMessage(i);
    }

    @Override
    public final void onOutboundMessageSent(long j, int i, long j2) {
        this.delegate.onOutboundMessageSent(j, i, j2);
    }

    @Override
    public final void onTrailers(HeaderSet headers) {
        this.delegate.onTrailers(headers);
    }

    @Override
    public final void onOutboundWireSize(long j) {
        this.delegate.onOutboundWireSize(j);
    }

    @Override
    public final void onOutboundUncompressedSize(long j) {
        this.delegate.onOutboundUncompressedSize(j);
    }

    @Override
    public final void onReady() {
        this.delegate.onReady();
    }

    @Override
    public final void onInboundMessage(int i) {
        this.delegate.onInboundMessage(i);
    }

    @Override
    public final void onInboundMessageRead(long j, int i, long j2) {
        this.delegate.onInboundMessageRead(j, i, j2);
    }

    @Override
    public final void onInboundWireSize(long j) {
        this.delegate.onInboundWireSize(j);
    }

    @Override
    public final void onInboundUncompressedSize(long j) {
        this.delegate.onInboundUncompressedSize(j);
    }

    @Override
    public final void onPendingStream() {
        this.delegate.onPendingStream();
    }

    @Override
    public final void onAnnotation(String str) {
        this.delegate.onAnnotation(str);
    }

    @Override
    public final void addLabel(String str, String str2) {
        this.delegate.addLabel(str, str2);
    }

    @Override
    public final String toString() {
        // Only the delegate appears in the description; the provider is left out.
        FieldFormatter formatter = ThresholdFactory.describe(this);
        formatter.add(this.delegate, "delegate");
        return formatter.toString();
    }

    @Override
    public final void onCreated() {
        this.delegate.onCreated();
    }

    @Override
    public final void onStreamClosed(CallStatus status) {
        TrackedEndpoint endpoint = this.provider.doneListener;
        boolean ok = status.isOk();
        EndpointConfig config = endpoint.config;
        // Counting happens only when the endpoint's config has a success policy or a failure
        // policy; with neither, the close is forwarded uncounted.
        if (config.successPolicy != null || config.failurePolicy != null) {
            CounterPair counters = endpoint.counters;
            // An OK status bumps successCount and any other status bumps failureCount; both are
            // AtomicLongs, so closes on different threads add up without losing counts.
            if (ok) {
                ((AtomicLong) counters.successCount).getAndIncrement();
            } else {
                ((AtomicLong) counters.failureCount).getAndIncrement();
            }
        }
        // The delegate hears the close after the counters change, so anything it reads from them
        // already includes this stream.
        this.delegate.onStreamClosed(status);
    }

    @Override
    public final void onStreamCreated(StreamAttributes attributes, HeaderSet headers) {
        this.delegate.onStreamCreated(attributes, headers);
    }
}
