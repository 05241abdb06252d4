package app.core;

// Stand-in for androidx.compose.foundation's Modifier.combinedClickable(interactionSource, indication,
// onLongClick, onClick): the click is the element the text runner presses; the long click is kept in the chain.
public final class ClickModifiers {
    private ClickModifiers() {
    }

    /** Clickable with onClick; onLongClick (may be null) stays beside it for a long press. */
    public static Modifier2 combinedClickable(Modifier2 base, Object interactionSource, ClickAction onLongClick, ClickAction onClick) {
        Modifier2 clickable = Modifiers.clickable(base, interactionSource, null, onClick);
        return onLongClick == null ? clickable : clickable.then(new Modifier2.Layout("longClick", onLongClick));
    }
}
