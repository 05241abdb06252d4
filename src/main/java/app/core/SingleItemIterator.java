/*
 * Hands out its one element on the first next call and then reports no more; a later next calls
 * IterationErrors.noSuchElement first.
 */
package app.core;

/** An iterator over one element. */
public final class SingleItemIterator extends IteratorBase {
    public final Object element;
    public boolean done;

    public SingleItemIterator(Object element) {
        super((byte) 0);
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            IterationErrors.noSuchElement();
        }
        done = true;
        return element;
    }
}
