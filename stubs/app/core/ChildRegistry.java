package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's MutableIntervalList (the lazy list's registry of item intervals): each add
// appends an interval of count items sharing one value (the interval's key, type and content).
public final class ChildRegistry {
    private final List<Object> values = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    private int size;

    public void add(int count, Object value) {
        if (count < 0) {
            throw new IllegalArgumentException("count should be >= 0, but was " + count);
        }
        if (count == 0) {
            return;
        }
        values.add(value);
        counts.add(count);
        size += count;
    }

    /** The number of items over all intervals. */
    public int getSize() {
        return size;
    }

    public int intervalCount() {
        return values.size();
    }

    public Object intervalValue(int interval) {
        return values.get(interval);
    }

    public int intervalSize(int interval) {
        return counts.get(interval);
    }
}
