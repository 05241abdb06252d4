package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * The content of PlaylistContent2's artist deck: each artist's card (renderItem), in the deck's order (history,
 * the items' indices). No file shows how the deck is dragged, so the haptics, scope, card places and navigator
 * it is handed are kept unused.
 */
public final class PlaylistLambda implements ComposeFunction {
    public final HistoryList history;
    public final List itemList;
    public final int size;
    public final HapticFeedbackHelper haptic;
    public final LayoutProvider provider;
    public final List list;
    public final MetadataResolver2 resolver;
    public final ChartController controller;

    public PlaylistLambda(HistoryList history, List itemList, int size, HapticFeedbackHelper haptic, LayoutProvider provider, List list,
                          MetadataResolver2 resolver, ChartController controller) {
        this.history = history;
        this.itemList = itemList;
        this.size = size;
        this.haptic = haptic;
        this.provider = provider;
        this.list = list;
        this.resolver = resolver;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        for (Object position : history) {
            int index = (Integer) position;
            PlaylistContent2.renderItem((QueueItem) list.get(index), index, size, resolver, (at0) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
