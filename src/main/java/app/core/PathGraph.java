package app.core;

/** The graph a PathSearcher walks: its nodes (index 0 unused), their count and the longest path a search keeps. */
public final class PathGraph {
    public final GraphNode[] nodes;
    public final int nodeCount;
    public final int maxPath;

    public PathGraph(GraphNode[] nodes, int maxPath) {
        this.nodes = nodes;
        this.nodeCount = nodes.length;
        this.maxPath = maxPath;
    }
}
