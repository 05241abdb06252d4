package app.core;

// Stand-in for a document reference held by a query target (a local store's reference set entry): the key and the target id.
public final class Binding {
    public final Object key;
    public final int targetId;

    public Binding(Object key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
