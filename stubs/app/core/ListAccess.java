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
}
