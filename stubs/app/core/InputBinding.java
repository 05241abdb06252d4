package app.core;

import java.util.List;

// Stand-in for Compose's PointerEvent as it is built with its internal event (the empty event a pointer
// input starts from); the events gesture bodies receive are StateSnapshot.
public final class InputBinding {
    public final List changes;
    public final Object internalPointerEvent;

    public InputBinding(List changes, Object internalPointerEvent) {
        this.changes = changes;
        this.internalPointerEvent = internalPointerEvent;
    }
}
