package app.core;

// Stand-in for Compose's selection boundary function (SelectionAdjustment.Word): the span, packed as a TextRange, that a selection at offset widens to.
public interface WordSpanFinder {
    long measureSpan(TextSelectionSource source, int offset);
}
