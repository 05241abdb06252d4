/*
 * Lazy iterator with two modes over another iterator: mode 0 filters elements through a predicate,
 * and mode 1 yields elements up to the first one its function rejects. Both modes use the same
 * look-ahead scheme. hasNext fetches and caches one element, and next hands that element out and
 * clears the cache, so the two calls may interleave in any order.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterator implements Iterator, KMappedMarker {
    private Object nextItem;
    /**
     * 0 selects filtering and 1 take-while; the constructor sets it and it cannot change after
     * that.
     */
    private final byte mode;
    private final LazySequence source;
    private final Iterator iterator;
    /**
     * -1 means nothing has been fetched yet, 0 means the iterator is exhausted, and 1 means
     * nextItem holds the element to return.
     */
    private int state;

    public SequenceIterator(TakeWhileSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = ((LazySequence) sequence.b).iterator();
        this.state = -1;
    }

    public SequenceIterator(FilteredIterable sequence) {
        this.mode = 0;
        this.source = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public final void advanceFiltered() {
        Object next;
        FilteredIterable filtered = (FilteredIterable) this.source;
        do {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            next = it.next();
        } while (((Boolean) filtered.predicate.invoke(next)).booleanValue() != filtered.negate);
        this.nextItem = next;
        this.state = 1;
    }

    public final void advanceMapped() {
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            this.state = 0;
            return;
        }
        Object next = it.next();
        // The first rejected element is consumed and ends iteration for good: state stays 0, so
        // the source is never read again.
        if (!((Boolean) ((Function1) ((TakeWhileSequence) this.source).c).invoke(next)).booleanValue()) {
            this.state = 0;
        } else {
            this.state = 1;
            this.nextItem = next;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceFiltered();
                }
                if (this.state == 0) {
                    IterationErrors.noSuchElement();
                    return null;
                }
                Object obj = this.nextItem;
                // Clearing nextItem drops this iterator's reference to the returned element, and
                // -1 makes the next call fetch a fresh one.
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                if (this.state == 0) {
                    IterationErrors.noSuchElement();
                    return null;
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
