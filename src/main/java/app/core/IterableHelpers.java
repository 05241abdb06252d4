package app.core;

import java.util.Collection;
import java.util.Objects;

/** Membership over any Iterable. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** Whether element is among items (equals, null matching null). */
    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
