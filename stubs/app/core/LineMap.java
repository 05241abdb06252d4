package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

// Stand-in for the alignment lines a layout reports (Compose's Map<AlignmentLine, Int>); EMPTY reports none.
public final class LineMap extends AbstractMap<Object, Integer> {
    public static final LineMap EMPTY = new LineMap();

    private LineMap() {
    }

    @Override
    public Set<Entry<Object, Integer>> entrySet() {
        return Collections.emptySet();
    }
}
