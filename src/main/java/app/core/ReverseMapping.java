/*
 * Shows fromList as a list whose items are computed on each read: get applies function to the item
 * at the same index, size follows fromList, and iteration wraps fromList's own iterator.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

import com.google.common.base.Function;

/** A view of a random-access list with function applied to each item (MappingListIterator mode 1). */
public final class ReverseMapping extends AbstractList {
    public final List fromList;
    public final Function function;

    public ReverseMapping(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        return function.apply(fromList.get(index));
    }

    @Override
    public ListIterator listIterator(int index) {
        // Starting fromList's iterator at index keeps iterator positions in step with get; nothing
        // is stored, so fromList's changes show through.
        return new MappingListIterator(this, fromList.listIterator(index), (byte) 1);
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
