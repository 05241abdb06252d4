package app.core;

// Stand-in for Compose's SemanticsProperties keys as the files set them on an ActionSink.
public final class PropertyKeys {
    public static final String progressRange = "ProgressBarRangeInfo";

    private PropertyKeys() {
    }
}
