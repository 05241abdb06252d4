package app.core;

// Stand-in for Compose's rememberLazyListState() under the name HomeScreenKt remembers its page's list state by, and
// the name it calls its search dialog by.
public final class RecordCache {
    private RecordCache() {
    }

    public static RowScrollState rememberListState(Object composer) {
        return ListStates.remember(0, composer, 0);
    }

    /**
     * HomeScreen's search dialog under the name it calls (no file shows its body): EffectHelper's text dialog,
     * "Search", starting empty; its confirm hands the typed text to onSubmit, its dismissal runs onDismiss.
     */
    public static void searchDialog(ClickAction onDismiss, Lambda1 onSubmit, Object composer, int changed) {
        EffectHelper.textInputDialog("Search", "", onSubmit, onDismiss, composer, 0);
    }
}
