/*
 * Passes an iterator straight to IteratorWrapper and adds no behavior of its own.
 */
package app.core;

import java.util.Iterator;

public final class IteratorAdapter extends IteratorWrapper {
    public IteratorAdapter(Iterator<?> iterator) {
        super(iterator);
    }
}
