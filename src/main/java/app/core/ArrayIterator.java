/*
 * Gives list-iterator access to one of three sources chosen by kind, using the index, hasNext and
 * hasPrevious inherited from IndexedListIterator. next reads at index and then advances it, while
 * previous steps index back and then reads, so a next followed by a previous returns the same
 * element twice. Kind 0 reads source as Object[], kind 4 reads it as int[] and wraps each value in
 * a new UnsignedInt, and every other kind hands back source itself while only moving the counter.
 */
package app.core;

/**
 * Iterates over a slice of an array (kind 0), repeats a single element (kind 1) or walks an
 * unsigned int array (kind 4).
 */
public final class ArrayIterator extends IndexedListIterator {
    /**
     * Picks the branch in next and previous: 0 and 4 read elements from source as an array, and
     * any other value returns source itself.
     */
    public final byte kind;
    public final Object source;

    public ArrayIterator(Object[] array, int first, int last) {
        super(first, last);
        this.kind = 0;
        this.source = array;
    }

    /**
     * Kind 1: source is the element handed out on each step, and the bounds are set through the
     * IndexedListIterator constructor.
     */
    public ArrayIterator(Object array, int last) {
        super(last, 1);
        this.kind = 1;
        this.source = array;
    }

    /**
     * Kind 4 walks an int array of unsigned values, giving each as an UnsignedInt.
     */
    public ArrayIterator(int[] array, byte kind) {
        // Covers the whole array, from index 0 up to its length.
        super(0, array.length);
        this.kind = kind;
        this.source = array;
    }

    @Override
    public final Object next() {
        Object value = null;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    // Post-increment: with index 2 this returns element 2 and leaves index at 3.
                    value = ((Object[]) this.source)[this.index++];
                } else {
                    // With no element left, this calls IterationErrors.noSuchElement() instead of
                    // reading past the bounds.
                    IterationErrors.noSuchElement();
                }
                return value;
            case 4:
                if (hasNext()) {
                    value = new UnsignedInt(((int[]) this.source)[this.index++]);
                } else {
                    IterationErrors.noSuchElement();
                }
                return value;
            default:
                if (hasNext()) {
                    // Same object every time; index moves only as a step counter for the bounds
                    // check.
                    value = this.source;
                    this.index++;
                } else {
                    IterationErrors.noSuchElement();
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
                    // Pre-decrement undoes next: with index 3 this reads element 2 and leaves
                    // index at 2.
                    value = ((Object[]) this.source)[--this.index];
                } else {
                    IterationErrors.noSuchElement();
                }
                return value;
            case 4:
                if (hasPrevious()) {
                    value = new UnsignedInt(((int[]) this.source)[--this.index]);
                } else {
                    IterationErrors.noSuchElement();
                }
                return value;
            default:
                if (hasPrevious()) {
                    value = this.source;
                    this.index--;
                } else {
                    IterationErrors.noSuchElement();
                }
                return value;
        }
    }
}
