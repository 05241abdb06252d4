package app.core;

// Stand-in for Compose's CompositionLocalMap.read: the value of a composition local in the given locals,
// or the local's default when none is provided there.
public final class SnapshotListDelta {
    private SnapshotListDelta() {
    }

    public static Object resolve(ComposeSlot locals, CompositionLocalKey key) {
        return locals.contains(key) ? locals.get(key) : key.defaultValue();
    }
}
