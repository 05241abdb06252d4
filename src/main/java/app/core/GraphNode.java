package app.core;

/**
 * A node of a PathGraph: its kind (1, 2 follow both edges, 3 records the direction in path slot
 * second, 4 follows first only when mask holds the bits in second, 5 ends, 7 follows first, 6 and
 * 8 to 11 are where a path is kept) and its two edges or values.
 */
public final class GraphNode {
    public final int kind;
    public final int first;
    public final int second;

    public GraphNode(int kind, int first, int second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
