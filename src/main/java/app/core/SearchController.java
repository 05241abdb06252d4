package app.core;

import kotlin.jvm.functions.Function0;

/** Runs the refresh its creator hands in (MediaTask kind 13 refreshes while its screen is active). */
public final class SearchController {
    public final Function0 onRefresh;

    public SearchController(Function0 onRefresh) {
        this.onRefresh = onRefresh;
    }

    public static void refresh(SearchController controller) {
        controller.onRefresh.invoke();
    }
}
