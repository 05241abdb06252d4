package app.core;

// Stand-in for Compose's SemanticsNodeWithAdjustedBounds: one semantics node of a Compose view (data).
public final class ViewEntry {
    public final TranslationData data;

    public ViewEntry(TranslationData data) {
        this.data = data;
    }
}
