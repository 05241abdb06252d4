package app.core;

// Stand-in for Compose's MutableVector as the text input command queue uses it: the first size slots of elements
// hold the queued items in order.
public final class CommandList {
    public Object[] elements = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == elements.length) {
            elements = java.util.Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = item;
    }

    public void clear() {
        java.util.Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
