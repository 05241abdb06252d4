package app.core;

// Stand-in for Compose's ObserverNodeOwnerScope under its raw name: the scope a node's observed reads are kept
// under; b (onChanged) tells the node when one of them is written.
public final class rq4 {
    public static final ht3 b = scope -> {
        ((rq4) scope).node.onObservedReadsChanged();
        return kotlin.Unit.INSTANCE;
    };

    public final qq4 node;

    public rq4(qq4 node) {
        this.node = node;
    }
}
