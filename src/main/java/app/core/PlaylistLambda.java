package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The content of PlaylistContent2's artist deck: each artist's card (renderItem), in the deck's order (history,
 * the items' indices). No file shows how the deck is dragged, so the haptics, scope, card places and navigator
 * it is handed are kept unused. Made with the equaliser's saved presets (MapOverlayFunction), it is their rows as
 * items: each chooses its preset, and its remove press drops it from the store.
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
    public final Callback2 store;
    public final Function1 onSelect;
    public final SettableValue current;
    public final FloatState enabled;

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
        this.store = null;
        this.onSelect = null;
        this.current = null;
        this.enabled = null;
    }

    public PlaylistLambda(List presets, Callback2 store, Function1 onSelect, SettableValue current, FloatState enabled) {
        this.list = presets;
        this.store = store;
        this.onSelect = onSelect;
        this.current = current;
        this.enabled = enabled;
        this.history = null;
        this.itemList = null;
        this.size = 0;
        this.haptic = null;
        this.provider = null;
        this.resolver = null;
        this.controller = null;
    }

    @Override
    public Object renderItem(Object itemScope, Object index, Object composer, Object changed) {
        Event preset = (Event) list.get((Integer) index);
        ClickAction onRemove = () -> {
            ((Downloader) store).remove(preset);
            return Unit.INSTANCE;
        };
        ItemListLambda.row(preset, onSelect, current, enabled, onRemove, (Composer) composer);
        return Unit.INSTANCE;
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
