/*
 * Multimap whose values per key are sets: collections come from CollectionFactory with kind 2 and
 * are wrapped in WrappedValueSet, and get and values2 return their results typed as Set.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public final class SetMultimap extends MapBasedMultimap implements SetValuedMultimap {
    public final transient byte kind;

    public SetMultimap() {
        super(MapFactory.create(12));
        this.kind = 2;
    }

    @Override
    public final Collection values2() {
        return (Set) super.values2();
    }

    @Override
    public final Collection createCollection() {
        return CollectionFactory.create(this.kind);
    }

    @Override
    public final Collection wrapCollection(Object obj, Collection collection) {
        return new WrappedValueSet(this, obj, (Set) collection);
    }

    @Override
    public final Collection get(Object obj) {
        return (Set) super.get(obj);
    }
}
