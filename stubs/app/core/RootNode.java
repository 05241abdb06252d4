package app.core;

// Stand-in for Compose's hit path NodeParent under the name FrameDispatcher holds its root by: its entries (the
// DispatchEntry children, each over one pointer-input node), and the stack a detach searches them with. prepare hands
// each entry the changes of the pointers it was hit by (false when none has any), finish drops the pointers that
// went up and the entries left with none.
public class RootNode {
    public final ObjectList entries = new ObjectList(new Object[16]);
    public final ObjectList stack = new ObjectList(new Object[16]);

    public boolean prepare(DispatchTarget target, LayoutTable owner, DispatchEvent event, boolean inBounds) {
        boolean changed = false;
        for (int i = 0; i < entries.size; i++) {
            if (((RootNode) entries.elements[i]).prepare(target, owner, event, inBounds)) {
                changed = true;
            }
        }
        return changed;
    }

    public void finish(DispatchEvent event) {
        int i = 0;
        while (i < entries.size) {
            DispatchEntry entry = (DispatchEntry) entries.elements[i];
            entry.finish(event);
            if (entry.pending.size == 0) {
                entries.removeAt(i);
            } else {
                i++;
            }
        }
    }
}
