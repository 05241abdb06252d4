package app.core;

// Stand-in for the helper that hands each of a stage's options to a builder's putOptions (QueryPipeline.toProto). The
// call passes no options map, so there is none to put.
public final class StageBuilders {
    private StageBuilders() {
    }

    public static void forEachOption(MethodRef putOptions) {
        putOptions.getClass();
    }
}
