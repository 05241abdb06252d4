package app.core;

// Stand-in for an image's default ContentScale (Fit) under the name HomeScreenKt's result rows read it by.
public final class DefaultIoMode {
    public static final IoMode VALUE = ScaleMode.FIT;

    private DefaultIoMode() {
    }
}
