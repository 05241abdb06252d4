package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (mutableStateListOf): a list whose reads
// inside a composition subscribe it and whose writes recompose the readers. Each write replaces the held
// list with a changed copy.
public final class HistoryList extends AbstractList<Object> implements RandomAccess {
    private final ParcelableState state;

    public HistoryList() {
        this(Collections.emptyList());
    }

    public HistoryList(List initial) {
        this.state = StateFactory.mutableStateOf(Collections.unmodifiableList(new ArrayList<Object>(initial)));
    }

    @SuppressWarnings("unchecked")
    private List<Object> current() {
        return (List<Object>) state.getValue();
    }

    private void replace(ArrayList<Object> changed) {
        state.setValue(Collections.unmodifiableList(changed));
    }

    @Override
    public Object get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Object set(int index, Object element) {
        ArrayList<Object> changed = new ArrayList<>(current());
        Object previous = changed.set(index, element);
        replace(changed);
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        ArrayList<Object> changed = new ArrayList<>(current());
        changed.add(index, element);
        replace(changed);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ArrayList<Object> changed = new ArrayList<>(current());
        Object removed = changed.remove(index);
        replace(changed);
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (!current().isEmpty()) {
            replace(new ArrayList<>());
            modCount++;
        }
    }
}
