package app.core;

// Stand-in for Compose's SemanticsActions keys as the files set them on an ActionSink.
public final class ActionKeys {
    public static final String setProgress = "SetProgress";

    private ActionKeys() {
    }
}
