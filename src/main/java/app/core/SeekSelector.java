/*
 * Slot holding one collector's position in a Channel2. offer claims the slot only while
 * pendingSeek is negative, storing the channel's replayIndex and lowering minCollectorIndex to it
 * when needed; take frees the slot by resetting it to -1 and returns the continuations
 * updateCollectorIndex hands back.
 */
package app.core;

public final class SeekSelector extends FlowSlot {

    public long pendingSeek = -1L;
    public PendingContinuation pendingResult;

    @Override
    public final boolean offer(AbstractSharedFlow sharedFlow) {
        Channel2 channel = (Channel2) sharedFlow;
        if (pendingSeek >= 0) {
            return false;
        }
        long index = channel.replayIndex;
        if (index < channel.minCollectorIndex) {
            channel.minCollectorIndex = index;
        }
        pendingSeek = index;
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] take(
            AbstractSharedFlow sharedFlow) {
        Channel2 channel = (Channel2) sharedFlow;
        long value = pendingSeek;
        pendingSeek = -1L;
        pendingResult = null;
        return channel.updateCollectorIndex(value);
    }
}
