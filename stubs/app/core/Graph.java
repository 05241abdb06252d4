package app.core;

import java.util.HashSet;

// Stand-in for a local store's reference graph: the references still held and the last snapshot version seen.
public final class Graph {
    /** The Manager this graph belongs to. */
    public final Object owner;
    public final HashSet<Binding> bindings = new HashSet<>();
    public long lastSnapshotVersion;

    public Graph(Object owner) {
        this.owner = owner;
    }

    public void removeBinding(Binding binding) {
        bindings.remove(binding);
    }

    public long snapshotVersion() {
        return lastSnapshotVersion;
    }
}
