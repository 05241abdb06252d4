package app.core;

/** A loaded page of items (MediaTask kind 12 copies its items into an empty list). */
public final class MetadataBundle {
    public final ContinuationPage content;

    public MetadataBundle(ContinuationPage content) {
        this.content = content;
    }
}
