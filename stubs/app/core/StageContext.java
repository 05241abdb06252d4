package app.core;

// Stand-in for the context all stages of one pipeline run share (QueryPipeline.applyStages): the pipeline itself
// (a QueryPipeline, held untyped while that file stays out).
public final class StageContext extends TransformContext {
    public final Object pipeline;

    public StageContext(Object pipeline) {
        this.pipeline = pipeline;
    }
}
