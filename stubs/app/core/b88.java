package app.core;

import java.util.AbstractList;
import java.util.ArrayList;

// Stand-in for protobuf-lite's list under its raw name: d is its size, get an element.
public final class b88 extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    public int d;

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return d;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        d = items.size();
    }
}
