package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Copies of a set with one element added or removed, in the set's order.
 */
public final class SetUtils {
    private SetUtils() {
    }

    public static LinkedHashSet add(Set set, Object element) {
        LinkedHashSet copy = new LinkedHashSet(set);
        copy.add(element);
        return copy;
    }

    public static LinkedHashSet remove(Set set, Object element) {
        LinkedHashSet copy = new LinkedHashSet(set);
        copy.remove(element);
        return copy;
    }
}
