package app.core;

import java.util.Arrays;

// Stand-in for Guava's array-based immutable collection builder: elements in an array that grows as needed; once a built
// collection keeps the array (shared), the next change copies it first.
public abstract class ImmutableCollectionBuilder extends CollectionBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ImmutableCollectionBuilder(int capacity) {
        if (capacity < 0) throw new IllegalArgumentException("initialCapacity cannot be negative but was: " + capacity);
        this.elements = new Object[capacity];
    }

    /** Makes room for more elements after the current ones. */
    public final void ensureCapacity(int more) {
        int needed = size + more;
        if (elements.length < needed) {
            int capacity = Math.max(needed, elements.length + (elements.length >> 1) + 1);
            elements = Arrays.copyOf(elements, capacity);
            shared = false;
        } else if (shared) {
            elements = elements.clone();
            shared = false;
        }
    }

    /** Adds the element (not null) after the current ones. */
    public final void append(Object element) {
        if (element == null) throw new NullPointerException("at index " + size);
        ensureCapacity(1);
        elements[size++] = element;
    }
}
