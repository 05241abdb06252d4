package app.core;

import java.util.List;
import java.util.RandomAccess;

// Stand-in for Guava's random-access wrapped list: a WrappedListView over a list with fast indexed access.
public final class RandomAccessWrapped extends WrappedListView implements RandomAccess {
    public RandomAccessWrapped(MapBasedMultimap multimap, Object key, List delegate, Object ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
