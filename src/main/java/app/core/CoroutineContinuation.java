/*
 * Continuation for a suspended receive on a BufferedChannel: on resume it stores the resumed
 * value, sets the sign bit of label and calls receiveCatching again with itself as the
 * continuation.
 */
package app.core;

public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final BufferedChannel owner;

    public CoroutineContinuation(BufferedChannel bufferedChannel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = bufferedChannel;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object received = BufferedChannel.receiveCatching(this.owner, this);
        // A suspension marker is passed back as it is, so the caller suspends too; any other value
        // is wrapped in a ChannelResult.
        return received == CoroutineIntrinsics.COROUTINE_SUSPENDED ? received : new ChannelResult(received);
    }
}
