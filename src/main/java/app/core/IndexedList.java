/*
 * Abstract list base that routes size() to count() and remove(int) to removeAt(). Subclasses
 * supply those two, plus AbstractList's get.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList<T> extends AbstractList<T> implements List<T>, KMutableList {
    public IndexedList() {
    }

    public abstract int count();

    public abstract T removeAt(int index);

    @Override
    public final T remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }

    public IndexedList(int i) {
    }
}
