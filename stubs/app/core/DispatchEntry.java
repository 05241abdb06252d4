package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's hit path Node under the name FrameDispatcher keeps its entries by: one pointer-input node
// (a LayoutNode), the ids of the pointers that hit it (pending), whether a later hit found it again (dispatched), and
// its own entries (the nodes hit below it). onDispatch sends the node the Initial pass, then its entries their
// passes, then the node the Main pass; onCompleted the Final pass, node first; cancel tells them all the gesture
// ended; dispatchTo drops a pointer id from the entries a new hit of that pointer did not pass.
public final class DispatchEntry extends RootNode {
    public final LayoutNode node;
    public final ObjectList pending = new ObjectList(new Object[4]);
    public boolean dispatched;
    private final List<FrameCallback> changes = new ArrayList<>();

    public DispatchEntry(LayoutNode node) {
        this.node = node;
    }

    @Override
    public boolean prepare(DispatchTarget target, LayoutTable owner, DispatchEvent event, boolean inBounds) {
        changes.clear();
        for (FrameCallback change : event.pointerEvent.changes) {
            if (pending.contains(change.id)) {
                changes.add(change);
            }
        }
        boolean changed = super.prepare(target, owner, event, inBounds);
        return !changes.isEmpty() || changed;
    }

    private void send(MainDispatcher pass) {
        node.receiver.onPointerEvent(new StateSnapshot(new ArrayList<>(changes)), pass, node.size);
    }

    public boolean onDispatch(DispatchEvent event, boolean inBounds) {
        if (changes.isEmpty() || !node.observed) {
            return false;
        }
        send(MainDispatcher.Initial);
        for (int i = 0; i < entries.size; i++) {
            ((DispatchEntry) entries.elements[i]).onDispatch(event, inBounds);
        }
        send(MainDispatcher.Main);
        return true;
    }

    public boolean onCompleted(DispatchEvent event) {
        boolean sent = !changes.isEmpty() && node.observed;
        if (sent) {
            send(MainDispatcher.Final);
        }
        for (int i = 0; i < entries.size; i++) {
            ((DispatchEntry) entries.elements[i]).onCompleted(event);
        }
        return sent;
    }

    @Override
    public void finish(DispatchEvent event) {
        for (FrameCallback change : changes) {
            if (!change.pressed) {
                pending.remove(change.id);
            }
        }
        changes.clear();
        super.finish(event);
    }

    public void cancel() {
        for (int i = 0; i < entries.size; i++) {
            ((DispatchEntry) entries.elements[i]).cancel();
        }
        if (node.observed) {
            node.receiver.cancelPointerInput();
        }
    }

    public void dispatchTo(long pointerId, ObjectList hit) {
        if (pending.contains(pointerId) && !hit.contains(this)) {
            pending.remove(pointerId);
        }
        for (int i = 0; i < entries.size; i++) {
            ((DispatchEntry) entries.elements[i]).dispatchTo(pointerId, hit);
        }
    }
}
