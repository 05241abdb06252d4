package app.core;

/**
 * The nodes one PathSearcher step has visited, in order, as a sparse set: keys[i] is the i-th node,
 * slots[node] its place, entries[i] the frame kept there; clearing only resets size.
 */
public final class VisitQueue {
    public final Object slots;
    public final Object keys;
    public final Object entries;
    public int size;

    public VisitQueue(int nodeCount) {
        this.slots = new int[nodeCount];
        this.keys = new int[nodeCount];
        this.entries = new PathFrame[nodeCount];
    }
}
