package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Stand-in for Kotlin's list helpers under the name the now-playing screen calls: CollectionHelpers' take and
// plus, with distinct() (first occurrences, in order) and firstOrNull().
public final class ListOps extends CollectionHelpers {
    private ListOps() {
    }

    public static ArrayList distinct(List list) {
        return new ArrayList(new LinkedHashSet(list));
    }

    public static Object firstOrNull(List list) {
        return CollectionUtils.firstOrNull(list);
    }
}
