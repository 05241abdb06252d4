package app.core;

/**
 * Iterates over a slice of an array (kind 0) or repeats a single element (kind 1).
 */
public final class ArrayIterator extends IndexedListIterator {
    public final byte kind;
    public final Object source;

    public ArrayIterator(Object[] array, int first, int last) {
        super(first, last);
        this.kind = 0;
        this.source = array;
    }

    /**
     * Kind 1 yields the same object at every position, and only the index moves.
     */
    public ArrayIterator(Object array, int last) {
        super(last, 1);
        this.kind = 1;
        this.source = array;
    }

    @Override
    public final Object next() {
        Object value = null;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    // Reads, then advances, while previous() steps back first. So next() followed
                    // by previous() returns the same element.
                    value = ((Object[]) this.source)[this.index++];
                } else {
                    // With no element left, this calls CollectionErrors.noSuchElement() instead of
                    // reading past the bounds.
                    CollectionErrors.noSuchElement();
                }
                return value;
            default:
                if (hasNext()) {
                    value = this.source;
                    this.index++;
                } else {
                    CollectionErrors.noSuchElement();
                }
                return value;
        }
    }

    @Override
    public final Object previous() {
        Object value = null;
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    value = ((Object[]) this.source)[--this.index];
                } else {
                    CollectionErrors.noSuchElement();
                }
                return value;
            default:
                if (hasPrevious()) {
                    value = this.source;
                    this.index--;
                } else {
                    CollectionErrors.noSuchElement();
                }
                return value;
        }
    }
}
