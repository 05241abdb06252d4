/*
 * Lazy iterator that yields only the source elements a filter accepts. In mode 0 the filter is an
 * ElementPredicate; in mode 1 it is membership in a second set, tested while iterating the first.
 * hasNext looks ahead and caches the next accepted element in nextValue. next hands that element
 * over and resets the state, so the following hasNext searches again.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends IteratorBase {
    public Object nextValue;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;
    public byte mode;
    public Iterator source;
    public Object filter;

    public FilteringIterator(Iterator iterator, ElementPredicate predicate) {
        this();
        this.mode = (byte) 0;
        this.source = iterator;
        this.filter = predicate;
    }

    public FilteringIterator() {
        super((byte) 1);
    }

    @Override
    public final boolean hasNext() {
        // State 4 holds only while a search runs, so finding it on entry means an earlier search
        // never finished.
        StateChecks.check(this.state != 4);
        switch (EnumOrdinals.ordinalOf(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            // Otherwise a search pulls source elements until one passes the filter or the source
            // runs out.
            default:
                this.state = 4;
                Object found = null;
                switch (this.mode) {
                    case 0:
                        while (true) {
                            if (!this.source.hasNext()) {
                                this.state = 3;
                                break;
                            }
                            Object next = this.source.next();
                            if (((ElementPredicate) this.filter).apply(next)) {
                                found = next;
                                break;
                            }
                        }
                        break;
                    default:
                        while (true) {
                            if (!this.source.hasNext()) {
                                this.state = 3;
                                break;
                            }
                            Object next = this.source.next();
                            if (((Set) this.filter).contains(next)) {
                                found = next;
                                break;
                            }
                        }
                        break;
                }
                // nextValue is also null when the source is exhausted, so the end is decided by
                // state 3 and not by the value; this lets accepted null elements through.
                this.nextValue = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            IterationErrors.noSuchElement();
            return null;
        }
        // Marking the state not ready makes the next hasNext search again instead of returning the
        // same element.
        this.state = 2;
        Object obj = this.nextValue;
        this.nextValue = null;
        return obj;
    }

    /**
     * Set mode yields elements of the first set that also appear in the second, in the first set's
     * order. For example, {1,2,3} filtered by {2,3,4} gives 2 then 3.
     */
    public FilteringIterator(Set set, Set set2) {
        this();
        this.mode = (byte) 1;
        this.filter = set2;
        this.source = set.iterator();
    }
}
