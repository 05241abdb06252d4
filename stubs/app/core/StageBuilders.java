package app.core;

// Stand-in for the helper that hands each of a stage's options to a builder's putOptions (QueryPipeline.toProto). A
// stage's SourceOptions holds no options here, so there is none to put.
public final class StageBuilders {
    private StageBuilders() {
    }

    public static void forEachOption(SourceOptions options, MethodRef putOptions) {
        options.getClass();
        putOptions.getClass();
    }
}
