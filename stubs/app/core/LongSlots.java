package app.core;

import java.util.LinkedHashSet;

// Stand-in for androidx.collection's MutableScatterSet: a set of objects; accept adds one.
public final class LongSlots extends LinkedHashSet<Object> {
    public void accept(Object element) {
        add(element);
    }
}
