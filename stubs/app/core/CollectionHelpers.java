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

    /** Kotlin's Collection.toMutableList(): ListUtils.toMutableList under the name EntryCache calls. */
    public static List toMutableList(java.util.Collection items) {
        return ListUtils.toMutableList(items);
    }

    /** ListUtils.concat under the name MixOrLockContent calls. */
    public static ArrayList plus(List first, List second) {
        return (ArrayList) ListUtils.concat(first, second);
    }

    /** Kotlin's toList: a copy of the list. */
    public static java.util.List toList(java.util.ArrayList items) {
        return new java.util.ArrayList(items);
    }
}
