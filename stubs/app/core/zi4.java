package app.core;

// Stand-in for Compose's MutableVector under its raw name: the tree's ObjectVector with the raw members b (add) and
// l (remove the first equal item, true when one was there).
public final class zi4 extends ObjectVector {
    public zi4(Object[] content) {
        items = content;
    }

    public void b(Object item) {
        add(item);
    }

    public boolean l(Object item) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(items[i], item)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    /** Removes and returns the last item; null when there is none. */
    public Object pop() {
        return size == 0 ? null : removeAt(size - 1);
    }
}
