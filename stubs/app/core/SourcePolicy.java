package app.core;

// Stand-in: the source policy SwitchFactory kind 28 puts in a PolicyHolder.
public final class SourcePolicy {
    public static final SourcePolicy INSTANCE = new SourcePolicy();

    private SourcePolicy() {
    }
}
