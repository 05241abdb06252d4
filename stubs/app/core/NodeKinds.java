package app.core;

// Stand-in for Compose's NodeKind: a kind of modifier node is one bit (2 layout, 4 draw, 16 pointer input), and its
// mask is that bit.
public final class NodeKinds {
    private NodeKinds() {
    }

    public static int mask(int kind) {
        return kind;
    }
}
