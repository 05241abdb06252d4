package app.core;

// Stand-in for Compose's SnapshotStateList checks (its modification count, and the index check of a read) under
// the name the player files call, and Modifier.clip under the name the now-playing screen calls.
public final class ListAccess {
    private ListAccess() {
    }

    /** Modifier.clip(shape) under the name the now-playing screen calls. */
    public static Modifier2 clip(Modifier2 base, Object shape) {
        return Modifiers.clip(base, shape);
    }

    public static int modificationCount(HistoryList list) {
        return list.modificationCount();
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /** The list's current contents (SnapshotStateList's readable record), read once so a later write does not move them. */
    public static Snapshot asSnapshot(HistoryList list) {
        return new Snapshot(list.snapshot());
    }

    /** A list's contents at one moment. */
    public static final class Snapshot {
        public final java.util.List<Object> list;

        Snapshot(java.util.List<Object> list) {
            this.list = list;
        }
    }
}
