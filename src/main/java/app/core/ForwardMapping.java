package app.core;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

import com.google.common.base.Function;

/** A view of a list with function applied to each item, walked in order (MappingListIterator mode 0). */
public final class ForwardMapping extends AbstractSequentialList {
    public final List fromList;
    public final Function function;

    public ForwardMapping(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, fromList.listIterator(index), (byte) 0);
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
