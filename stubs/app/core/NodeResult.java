package app.core;

// Stand-in for kotlinx.collections.immutable's trie modification result: the new node, and whether a key was added.
public final class NodeResult {
    public final Object payload;
    public final boolean flag;

    public NodeResult(Object payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }
}
