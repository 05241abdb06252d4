package app.core;

import java.util.Comparator;

// Stand-in for a comparator under its raw name; kind 9 orders providers by the priority the ar2 reads.
public final class lv1 implements Comparator<Object> {
    public final Object source;
    public final byte kind;

    public lv1(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        ar2 priorities = (ar2) source;
        return Integer.compare(priorities.priority(first), priorities.priority(second));
    }
}
