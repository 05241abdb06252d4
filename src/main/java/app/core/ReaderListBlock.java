package app.core;

import java.util.List;

/**
 * A row of ReaderSection's compact list: the entry's title. It is handed the list's state, scope, container, seed
 * and controller as ReaderSection holds them; no file shows what a row does with them.
 */
public final class ReaderListBlock implements ComposeFunction {
    public final List entries;
    public final ReadableState items;
    public final LayoutProvider scope;
    public final AppContainer container;
    public final long seed;
    public final ChartController controller;

    public ReaderListBlock(List entries, ReadableState items, LayoutProvider scope, AppContainer container, long seed,
            ChartController controller) {
        this.entries = entries;
        this.items = items;
        this.scope = scope;
        this.container = container;
        this.seed = seed;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        ActionEntry entry = (ActionEntry) entries.get((Integer) index);
        Text.text(entry.title, TextStyles.TITLE_SMALL, null, 0L, null, 1, impl, 0, 0);
        return UnitValue.INSTANCE;
    }
}
