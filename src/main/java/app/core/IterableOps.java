package app.core;

import java.util.ArrayList;

/** kotlin's Iterable.minus(element) as ActionTask calls it: a new list without the element's first occurrence. */
public final class IterableOps {
    private IterableOps() {
    }

    /** Iterable.take(n) as SearchScreenContent calls it. */
    public static ArrayList firstN(java.util.List items, int n) {
        return CollectionHelpers.take(items, n);
    }

    public static ArrayList minus(Iterable items, Object element) {
        ArrayList result = new ArrayList();
        boolean removed = false;
        for (Object item : items) {
            if (!removed && LayoutHelper.equalsNullSafe(item, element)) {
                removed = true;
                continue;
            }
            result.add(item);
        }
        return result;
    }
}
