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

    /** How many times the list has grown or shrunk, as SnapshotStateList's modification count. */
    public int modificationCount() {
        return modCount;
    }

    @Override
    public Object get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Its iterators are ListCursors, as SnapshotStateList's are its own iterator type. */
    @Override
    @SuppressWarnings("unchecked")
    public java.util.ListIterator<Object> listIterator(int index) {
        final java.util.ListIterator<Object> items = super.listIterator(index);
        return new ListCursor() {
            public boolean hasNext() { return items.hasNext(); }
            public Object next() { return items.next(); }
            public boolean hasPrevious() { return items.hasPrevious(); }
            public Object previous() { return items.previous(); }
            public int nextIndex() { return items.nextIndex(); }
            public int previousIndex() { return items.previousIndex(); }
            public void remove() { items.remove(); }
            public void set(Object item) { items.set(item); }
            public void add(Object item) { items.add(item); }
        };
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

    /** The held list as it stands (unmodifiable; a write replaces it, so it never changes under a reader). */
    public List<Object> snapshot() {
        return current();
    }
}
