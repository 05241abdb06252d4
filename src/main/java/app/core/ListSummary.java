package app.core;

import java.util.List;

/** The count line of a selectable list's header (NoticeContentLambda's kind 9): "N songs". */
public final class ListSummary {
    private ListSummary() {
    }

    public static void summary(List items, Composer composer, int changed) {
        Text.text(Sheets.countText(items.size()), TextStyles.TITLE_MEDIUM, null, 0L, null, 1, composer, 0, 0);
    }
}
