package app.core;

// Stand-in for Compose's ModifierNodeElement under the name the element files extend (lc4 is the same
// class under its raw name): makes the element's node (create) and hands later values to it (update).
// The UI runtime stand-in keeps the element in the chain; it attaches no node.
public abstract class NodeSpec<N> implements Modifier2 {
    public abstract N create();

    public abstract void update(N node);
}
