package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Kotlin's List.take(n) and List + List (the home's smart mix) and Collection.toMutableList (EntryCache): new lists.
public class CollectionHelpers {
    CollectionHelpers() {
    }

    public static ArrayList take(List list, int n) {
        return new ArrayList(list.subList(0, Math.min(Math.max(n, 0), list.size())));
    }

    /** Kotlin's Collection.toMutableList(): a new list of the items in order. */
    public static List toMutableList(java.util.Collection items) {
        return new ArrayList(items);
    }

    public static ArrayList plus(List first, List second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }
}
