package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Bulk operations shared by the set and map views.
 */
public final class ListMapAdapter {
    private ListMapAdapter() {
    }

    /**
     * Removes from the set every element the collection holds and says whether the set changed.
     * When the collection is a larger set, the set is walked once and each element looked up in
     * the collection; otherwise each element of the collection is removed from the set.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        collection.getClass();
        if (collection instanceof Set && collection.size() > set.size()) {
            boolean changed = false;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean changed = false;
        for (Object element : collection) {
            changed |= set.remove(element);
        }
        return changed;
    }
}
