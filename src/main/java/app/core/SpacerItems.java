package app.core;

/**
 * The list items ReportPage adds under an Absent page's header: blank room of a height (DelayUtils.addSpacer), or,
 * with no header yet, the loading spinner in a share of the page's height (Loader.fillerItem).
 */
public final class SpacerItems {
    private SpacerItems() {
    }

    public static void spacerHeight(ComponentScope scope, float height, int flags) {
        DelayUtils.addSpacer(scope, height, flags);
    }

    public static void spacerFraction(ComponentScope scope, float fraction, int flags) {
        Loader.fillerItem(scope, fraction, flags);
    }
}
