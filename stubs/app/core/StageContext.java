package app.core;

// Stand-in for the context all stages of one pipeline run share (QueryPipeline.applyStages): the pipeline itself.
public final class StageContext extends TransformContext {
    public final QueryPipeline pipeline;

    public StageContext(QueryPipeline pipeline) {
        this.pipeline = pipeline;
    }
}
