package app.core;

import java.util.List;

import kotlin.Unit;

/**
 * A library row's items (the raw wf1: kind 8, the phone's tiles, LibraryTile; kind 9, the kept albums,
 * ActionGroup): one tile each, keyed by its group's key, with its title and subtitle; a press opens the group's
 * page (FolderDestination of the key, a folder tile's "folder:" taken off).
 */
public final class LibraryTileRow implements de2 {
    public final List items;
    public final ChartController controller;
    public final byte kind;

    public LibraryTileRow(List items, ChartController controller, byte kind) {
        this.items = items;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listScope) {
        List items = this.items;
        ChartController controller = this.controller;
        kotlin.jvm.functions.Function1<Object, Object> key = index -> groupOf(items.get((Integer) index)).key;
        ComposeFunction<Object, Object> tile = new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object scope, Object index, Object composer, Object flags) {
                Object item = items.get((Integer) index);
                ActionGroup group = groupOf(item);
                ComposerImpl impl = (ComposerImpl) composer;
                if (item instanceof LibraryTile && ((LibraryTile) item).icon != null) {
                    IconView.icon(((LibraryTile) item).icon, null, 18.0F, ColorValue.white, 0.0F, impl, 390, 18);
                }
                String page = group.key.startsWith("folder:") ? group.key.substring("folder:".length()) : group.key;
                Callback open = () -> {
                    controller.dispatchAndReset(new FolderDestination(page, group.name));
                    return Unit.INSTANCE;
                };
                PageParts.row(impl, group.key, group.name, group.label, open);
                return Unit.INSTANCE;
            }
        };
        ItemBuilder builder = new ItemBuilder(key, OpFunction.INT_TO_NULL, new ComposableLambdaImpl(-1502335412, true, tile), (byte) 9);
        ((ComponentScope) listScope).children.add(items.size(), builder);
        return Unit.INSTANCE;
    }

    static ActionGroup groupOf(Object item) {
        return item instanceof LibraryTile ? ((LibraryTile) item).group : (ActionGroup) item;
    }
}
