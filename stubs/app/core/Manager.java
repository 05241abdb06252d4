package app.core;

import android.util.SparseArray;

// Stand-in for a local store's persistence side as a target release uses it: its reference graph and its target registry.
public final class Manager {
    public final Graph graph = new Graph(this);
    public final Registry registry = new Registry();

    public Graph localGraph() {
        return graph;
    }

    /** The stored targets by target id. */
    public static final class Registry {
        public final SparseArray<TargetEntry> targets = new SparseArray<>();

        public void update(TargetEntry entry) {
            targets.put(entry.targetId, entry);
        }
    }
}
