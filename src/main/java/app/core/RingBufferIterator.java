/*
 * Walks a ring buffer's elements from the head, wrapping at capacity. The element count and start
 * index are copied at construction, so later changes to the buffer's size or head are not seen.
 */
package app.core;

public final class RingBufferIterator extends PrefetchIterator {
    public int index;
    public int remaining;
    public final RingBuffer ring;

    public RingBufferIterator(RingBuffer ring) {
        this.ring = ring;
        this.remaining = ring.size;
        this.index = ring.head;
    }

    @Override
    public final void computeNext() {
        // Once the copied count is used up, iteration ends and no element is read.
        if (this.remaining == 0) {
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.ring;
        this.nextValue = ringBuffer.elements[this.index];
        this.state = 1;
        // The index wraps at capacity: with capacity 4 and head 3, the indices visited are 3, 0
        // and 1.
        this.index = (this.index + 1) % ringBuffer.capacity;
        this.remaining--;
    }
}
