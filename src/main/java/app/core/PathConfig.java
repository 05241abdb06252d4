package app.core;

/** What a PathSearcher searches: the graph. */
public final class PathConfig {
    public final PathGraph graph;

    public PathConfig(PathGraph graph) {
        this.graph = graph;
    }
}
