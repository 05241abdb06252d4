package app.core;

// Stand-in for Compose's LocalInspectionMode under the name LyricsVerseLayout reads: false outside a preview.
public final class UiLocals {
    public static final CompositionKey previewMode = new CompositionKey(() -> Boolean.FALSE, (byte) 1);

    private UiLocals() {
    }
}
