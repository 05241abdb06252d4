package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list. */
public class EmptyItems extends AbstractList implements RandomAccess {
    public static final EmptyItems INSTANCE = new EmptyItems();
    /** The same list under the name the home feed reads. */
    public static final EmptyItems instance = INSTANCE;

    protected EmptyItems() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
