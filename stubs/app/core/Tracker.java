package app.core;

// Stand-in for media3's DefaultExtractorsFactory as PlayerScreenKt gives it to its video source: the stand-in
// player reads an item whole and extracts nothing, so it only stands for the container formats to try. Also
// Compose's TextFieldSelectionManager as DeferredAction kind 0 reads it: the floating toolbar shown or hidden,
// and whether each selection handle lies inside the field's visible bounds; and the toolbar's classification of the
// selection (the left-out RetryLoop): it waits for the toolbar, then classifies the field's text and selection on session.
public final class Tracker {
    public boolean toolbarShown;
    public boolean startHandleVisible = true;
    public boolean endHandleVisible = true;

    public void showToolbar() {
        toolbarShown = true;
        toolbarReady.complete(kotlin.Unit.INSTANCE);
    }

    public final kotlinx.coroutines.CompletableDeferred<kotlin.Unit> toolbarReady = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
    public PlayerSession session;
    public boolean done;

    /** The field's text and its selection (a packed range), or null while the field has no value. */
    public java.util.Map.Entry<String, TextRangeValue> pendingEntry() {
        return value == null ? null : new java.util.AbstractMap.SimpleEntry<>(value.text.content.toString(), new TextRangeValue(value.selection));
    }

    public void hideToolbar() {
        toolbarShown = false;
    }

    /** The manager's deselect (FeedRenderLambda kind 0, when the field loses the focus): the toolbar hides. */
    public void cancel(Object position) {
        hideToolbar();
    }

    /** As a shift-click's selection step (TaggedFunction3 kind 13) reads it: whether the field is enabled, its value and its state. */
    public boolean enabled = true;
    public TextFieldValue value;
    public SelectionState selection;

    /**
     * ActionInvoker2's actions on the manager (kinds 1, 2, 3 and 5): enabled and the selection mode (its toolbar)
     * are the manager's own; which of copy, cut and paste stop and reset are, no file shows, so they throw.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActive(boolean active) {
        if (active) {
            showToolbar();
        } else {
            hideToolbar();
        }
    }

    public void stop() {
        throw new UnsupportedOperationException("the selection manager's stop is in no file");
    }

    public void reset() {
        throw new UnsupportedOperationException("the selection manager's reset is in no file");
    }

    public boolean isActive() {
        return enabled;
    }

    public TextFieldValue current() {
        return value;
    }
}
