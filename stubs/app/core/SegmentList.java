package app.core;

import java.util.AbstractList;
import java.util.List;

// Stand-in for the unmodifiable list of a target's path segments that DnsTargetFactory reads.
public final class SegmentList extends AbstractList {
    private final List items;

    SegmentList(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
