package app.core;

import java.util.List;

/**
 * A result list's item content (SelectionHandleAction kind 1): the distinct item at the index, as its title and
 * its subtitle. No file shows the row; the two flags it is made with are kept.
 */
public final class ListItemContent implements ComposeFunction {
    public final List items;
    public final boolean first;
    public final boolean second;

    public ListItemContent(List items, boolean first, boolean second) {
        this.items = items;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        TitledItem item = (TitledItem) items.get(((Number) index).intValue());
        ComposerImpl impl = (ComposerImpl) composer;
        Text.text(item.getTitle(), TextStyles.TITLE_SMALL, null, 0L, null, 1, impl, 0, 0);
        if (item.getSubtitle() != null) {
            Text.text(item.getSubtitle(), TextStyles.caption, null, 0L, null, 1, impl, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
