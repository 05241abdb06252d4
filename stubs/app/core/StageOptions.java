package app.core;

// Stand-in for the owner of a stage builder's putOptions (QueryPipeline.toProto names it in a method reference).
public final class StageOptions {
    private StageOptions() {
    }
}
