package app.core;

// Stand-in for protobuf's ByteString as the rope balancer sees it: an immutable byte sequence with a size and a balance state.
public abstract class ByteSequence {
    /** The number of bytes. */
    public abstract int size();

    /** True when the tree under this sequence is shallow enough for its length. */
    public abstract boolean isBalanced();

    /** The depth of the tree under this sequence; 0 for a flat sequence. */
    public int treeDepth() {
        return 0;
    }
}
