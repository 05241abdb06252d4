/*
 * Keeps a tree of DispatchEntry nodes under one RootNode, each tied to a LayoutNode, and sends
 * events into it. updateNodes grows the tree along a list of nodes and tags entries with a pending
 * id. dispatch runs onDispatch and then onCompleted on the top-level entries, while detach and
 * flushUpdates cancel and remove entries. While dispatch runs, the dispatching flag makes detach
 * and flushUpdates only queue their work, which dispatch replays once its passes end, so these
 * methods don't change entry lists that dispatch is iterating.
 */
package app.core;

import java.util.List;

public final class FrameDispatcher {
    public final LayoutTable owner;
    /**
     * LayoutNodes given to detach during a dispatch; they are replayed and the list emptied when
     * the dispatch ends.
     */
    public final ObjectList detached;
    public final RootNode root;
    /**
     * Maps the pending id to its entries within one updateNodes call and is emptied at the end of
     * that call.
     */
    public final LongMap pendingMap;
    public boolean dispatching;
    public boolean updateQueued;
    public boolean removalQueued;
    public boolean detachQueued;

    public FrameDispatcher(LayoutTable owner) {
        this.owner = owner;
        this.detached = new ObjectList(new Object[16]);
        this.root = new RootNode();
        this.pendingMap = new LongMap(10);
    }

    public final boolean dispatch(DispatchEvent event, boolean wantsCompleted) {
        RootNode rootNode = this.root;
        ObjectList entries = rootNode.entries;
        // If the root refuses the event, nothing is dispatched, queued work is not replayed and
        // false is returned.
        if (!rootNode.prepare((DispatchTarget) event.target, this.owner, event, wantsCompleted)) {
            return false;
        }
        this.dispatching = true;
        boolean handled = false;
        Object[] elements = entries.elements;
        int size = entries.size;
        // Every entry is called even after one returns true; the result is true if any call in
        // either pass returned true.
        for (int i = 0; i < size; i++) {
            if (((DispatchEntry) elements[i]).onDispatch(event, wantsCompleted)) {
                handled = true;
            }
        }
        Object[] elements2 = entries.elements;
        int size2 = entries.size;
        boolean complete = false;
        for (int i = 0; i < size2; i++) {
            if (((DispatchEntry) elements2[i]).onCompleted(event)) {
                complete = true;
            }
        }
        rootNode.finish(event);
        if (!complete && !handled) {
            handled = false;
        } else {
            handled = true;
        }
        // Cleared before the replays so that detach and flushUpdates act at once rather than
        // queuing again, which would append to the detached list while it is being walked.
        this.dispatching = false;
        if (this.detachQueued) {
            this.detachQueued = false;
            ObjectList set = this.detached;
            int size3 = set.size;
            for (int i = 0; i < size3; i++) {
                detach((LayoutNode) set.get(i));
            }
            set.clear();
        }
        if (this.updateQueued) {
            this.updateQueued = false;
            flushUpdates();
        }
        if (this.removalQueued) {
            this.removalQueued = false;
            rootNode.entries.clear();
        }
        return handled;
    }

    /**
     * Cancels every top-level entry, then empties the root's list unless removalQueued is set, in
     * which case the clearing is left to the end of dispatch.
     */
    public final void flushUpdates() {
        if (this.dispatching) {
            this.updateQueued = true;
            return;
        }
        RootNode rootNode = this.root;
        ObjectList entries = rootNode.entries;
        Object[] elements = entries.elements;
        int size = entries.size;
        for (int i = 0; i < size; i++) {
            ((DispatchEntry) elements[i]).cancel();
        }
        if (this.removalQueued) {
            this.removalQueued = true;
        } else {
            rootNode.entries.clear();
        }
    }

    /**
     * Treats nodes as a path from the top: each observed node reuses or creates an entry under the
     * previous observed node's entry, and unobserved nodes are skipped. Example: with observed A,
     * B, C and A→B already present, A and B are reused and marked dispatched, and C is created
     * under B.
     */
    public final void updateNodes(long pendingId, List nodes, boolean isNew) {
        RootNode rootNode = this.root;
        RootNode currentParent = rootNode;
        int size = nodes.size();
        boolean reuse = true;
        for (int i = 0; i < size; i++) {
            LayoutNode node = (LayoutNode) nodes.get(i);
            if (node.observed) {
                node.observer = new ArtistSource(this, node, (byte) 23);
                DispatchEntry entry = null;
                if (reuse) {
                    ObjectList entries = currentParent.entries;
                    Object[] elements = entries.elements;
                    int size2 = entries.size;
                    for (int j = 0; j < size2; j++) {
                        Object candidate = elements[j];
                        if (((DispatchEntry) candidate).node.equals(node)) {
                            entry = (DispatchEntry) candidate;
                            break;
                        }
                    }
                    if (entry == null) {
                        // After the first miss, later nodes are not searched for and always get
                        // new entries.
                        reuse = false;
                    }
                }
                if (entry == null) {
                    entry = new DispatchEntry(node);
                    entry.pending.add(pendingId);
                    if (isNew) {
                        LongMap pendingNodes = this.pendingMap;
                        ObjectList set = (ObjectList) pendingNodes.get(pendingId);
                        if (set == null) {
                            set = new ObjectList(new Object[16]);
                            pendingNodes.put(set, pendingId);
                        }
                        set.add(entry);
                    }
                    currentParent.entries.add(entry);
                } else {
                    entry.dispatched = true;
                    entry.pending.add(pendingId);
                    if (isNew) {
                        LongMap pendingNodes2 = this.pendingMap;
                        ObjectList set2 = (ObjectList) pendingNodes2.get(pendingId);
                        if (set2 == null) {
                            set2 = new ObjectList(new Object[16]);
                            pendingNodes2.put(set2, pendingId);
                        }
                        set2.add(entry);
                    }
                }
                currentParent = entry;
            }
        }
        if (isNew) {
            // Walk the occupied slots of the pending map and hand each batch to the root's entries.
            LongMap map = this.pendingMap;
            long[] keys = map.keys;
            Object[] values = map.values;
            long[] control = map.control;
            int limit = control.length - 2;
            if (limit >= 0) {
                int group = 0;
                while (true) {
                    long word = control[group];
                    // Groups whose slots are all empty or deleted are skipped.
                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                        // Each group but the last scans eight slots and the last scans seven. With
                        // limit 2, groups 0 and 1 give 8, while group 2 gives ~0 >>> 31 = 1, so 7.
                        int shift = 8 - (~(group - limit) >>> 31);
                        for (int slot = 0; slot < shift; slot++) {
                            // The low byte of word is the current slot's control byte; only values
                            // below 128 are read as holding a key.
                            if (((word & 255) < 128)) {
                                int idx = (group << 3) + slot;
                                long pending = keys[idx];
                                ObjectList set3 = (ObjectList) values[idx];
                                ObjectList rootEntries = rootNode.entries;
                                Object[] rootElements = rootEntries.elements;
                                int rootSize = rootEntries.size;
                                // Every top-level entry receives each pending id together with its
                                // entry list.
                                for (int k = 0; k < rootSize; k++) {
                                    ((DispatchEntry) rootElements[k]).dispatchTo(pending, set3);
                                }
                            }
                            word >>= 8;
                        }
                        if (shift != 8) {
                            break;
                        }
                    }
                    if (group == limit) {
                        break;
                    }
                    group++;
                }
            }
        }
        this.pendingMap.clear();
    }

    /**
     * Removes and cancels every entry, at any depth, whose node equals the argument, searching
     * depth first; the children of a removed entry are not visited. During a dispatch the node is
     * only queued.
     */
    public final void detach(LayoutNode node) {
        if (this.dispatching) {
            this.detachQueued = true;
            this.detached.add(node);
            return;
        }
        RootNode rootNode = this.root;
        ObjectList stack = rootNode.stack;
        // The stack belongs to the root and is reused across calls, so it is emptied first.
        stack.clear();
        stack.add(rootNode);
        while (stack.isNotEmpty()) {
            RootNode parent = (RootNode) stack.removeAt(stack.size - 1);
            int i = 0;
            // i advances only when nothing was removed, and the loop bound rereads entries.size
            // after each removal.
            while (i < parent.entries.size) {
                DispatchEntry entry = (DispatchEntry) parent.entries.elements[i];
                if (entry.node.equals(node)) {
                    parent.entries.remove(entry);
                    entry.cancel();
                } else {
                    stack.add(entry);
                    i++;
                }
            }
        }
    }
}
