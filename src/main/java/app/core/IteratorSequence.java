package app.core;

import java.util.Iterator;

/**
 * The items of an iterator as a sequence; like the iterator it can be walked only once.
 */
public final class IteratorSequence implements ItemSequence {
    private Iterator source;

    public IteratorSequence(Iterator source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public synchronized Iterator iterator() {
        Iterator it = this.source;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        this.source = null;
        return it;
    }
}
