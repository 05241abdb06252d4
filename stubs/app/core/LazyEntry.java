package app.core;

// Stand-in for a lazily set value and the transform it is handed to (ComputeTask kind 27).
public final class LazyEntry implements TransformScope {
    public final ResultTransformer transformer;
    public Object value;

    public LazyEntry(ResultTransformer transformer) {
        this.transformer = transformer;
    }
}
