package app.core;

// Stand-in for Compose's SelectableInfo as the word boundary (PreferencesCodec.measureSpan) reads it: the selectable text's layout result.
public final class TextSelectionSource {
    public final TextLayoutData layoutResult;

    public TextSelectionSource(TextLayoutData layoutResult) {
        this.layoutResult = layoutResult;
    }
}
