package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * A grouping over a list, by kind: kind 1 groups the strings by themselves (an artist name is its own key), so
 * counting the grouping gives each name's count.
 */
public final class IdentityGrouping implements kotlin.collections.Grouping {
    public final List source;
    public final byte kind;

    public IdentityGrouping(List source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator sourceIterator() {
        return source.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return element;
    }
}
