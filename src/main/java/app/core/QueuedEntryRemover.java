/*
 * Handle that withdraws one entry from a Channel2 buffer: under the queue's lock it blanks the
 * slot at index with VoiceFilter.emptySlot, then calls cleanupTail.
 */
package app.core;

public final class QueuedEntryRemover implements EntryHandle
{
    public final long index;
    public final PendingContinuation pushedCallable;
    public final Channel2 queue;
    public final Object segment;
    
    public QueuedEntryRemover(final Channel2 queue, final long index, final Object segment, final PendingContinuation pushedCallable) {
        this.queue = queue;
        this.index = index;
        this.segment = segment;
        this.pushedCallable = pushedCallable;
    }
    
    @Override
    public final void discardEntry() {
        final Channel2 queue = this.queue;
        synchronized (queue) {
            if (this.index < queue.headIndex()) {
                return;
            }
            final Object[] buffer = queue.buffer;
            // Masking needs a power-of-two buffer length; with length 8, index 13 maps to slot 5.
            // A slot that no longer holds this handle is left untouched.
            final int n = (int)this.index & buffer.length - 1;
            if (buffer[n] != this) {
                return;
            }
            VoiceFilter.storeAt(buffer, this.index, (Object)VoiceFilter.emptySlot);
            queue.cleanupTail();
        }
    }
}
