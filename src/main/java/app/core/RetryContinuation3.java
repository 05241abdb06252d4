/*
 * On failure, tries twice to complete the owner's fetch on a freshly found node, signalling the
 * channel between attempts, and finishes with a built result if both fail.
 */
package app.core;

public final class RetryContinuation3 extends RetryBase {
    public final DeferredFetch owner;
    public final Channel channel;
    public final NodeRef node;
    public final Object value;

    public RetryContinuation3(DeferredFetch deferredFetch, Channel channel, NodeRef node, Object value) {
        this.owner = deferredFetch;
        this.channel = channel;
        this.node = node;
        this.value = value;
    }

    @Override
    public final boolean isRetryable() {
        // Always reports not retryable.
        return false;
    }

    @Override
    public final void onFailure(Throwable th) {
        // First attempt: a node that tryComplete accepts ends the handling; the throwable itself
        // is not read.
        NodeRef next = DeferredFetch.findNode(this.node);
        if (next != null && this.owner.tryComplete(this.channel, next, this.value)) {
            return;
        }
        Channel channel = this.channel;
        // The signal is sent only after the first attempt fails, and a second lookup and attempt
        // follow.
        channel.sink.send(new ChannelSignal(2), 2);
        NodeRef retryNode = DeferredFetch.findNode(this.node);
        if (retryNode != null && this.owner.tryComplete(this.channel, retryNode, this.value)) {
            return;
        }
        DeferredFetch deferredFetch = this.owner;
        // Reached when neither attempt completes.
        deferredFetch.finish(deferredFetch.buildResult(this.channel, this.value));
    }
}
