/*
 * An iterator base that pulls one value at a time from computeNext(), which a subclass implements
 * by setting nextValue and state 1, or state 2 at the end.
 */
package app.core;

import java.util.Iterator;

/**
 * A read-only {@link Iterator} whose subclasses supply values through {@link #computeNext()}.
 */
public abstract class PrefetchIterator implements Iterator, Source {
    // 0: not ready, 1: value ready, 2: done, 3: failed
    public byte state;
    /**
     * Valid only while state is 1; next() does not clear it.
     */
    public Object nextValue;

    @Override
    public final boolean hasNext() {
        if (this.state == 0) {
            // Set to failed first, so a computeNext() that neither supplies a value nor marks the
            // end leaves the iterator failed.
            this.state = 3;
            this.computeNext();
            return this.state == 1;
        } else {
            byte current = this.state;
            if (current != 1) {
                if (current != 2) {
                    // Once failed, each further hasNext() call goes to Preconditions.fail.
                    Preconditions
                            .fail("hasNext called when the iterator is in the FAILED state.");
                    return false;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final Object next() {
        if (this.state == 1) {
            // Reset to 0 so the next call computes a new value.
            this.state = 0;
            return this.nextValue;
        }
        if (this.state != 2) {
            this.state = 3;
            this.computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        // Reached when the iterator is done or computeNext() produced no value.
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
