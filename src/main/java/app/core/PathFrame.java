package app.core;

/** A path that a PathSearcher kept: the node it reached and the path slots at that point. */
public final class PathFrame {
    public int[] path;
    public GraphNode node;
}
