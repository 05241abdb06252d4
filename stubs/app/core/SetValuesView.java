package app.core;

import java.util.Set;

// Stand-in for Guava's values view of a set multimap.
public final class SetValuesView extends ValuesView implements Set {
    public SetValuesView(AbstractMultimap multimap, byte kind) {
        super(multimap, kind);
    }
}
