package app.core;

import java.util.ArrayList;

// Stand-in for the builder of a target's path segments (TargetUri.splitPath fills it).
public final class SegmentListBuilder {
    private final ArrayList items = new ArrayList();

    public void add(String segment) {
        items.add(segment);
    }

    public SegmentList build() {
        return new SegmentList(new ArrayList(items));
    }
}
