package app.core;

import kotlin.Unit;

/**
 * A lazy list's item content: kind 0 is a section list's row (SuspendLambda3 kind 8: the row's item as one line of
 * text); kind 1 is a row of the folder choice (FeedRenderLambda): the folder's name and song count, checked while
 * the filter reads it, and its press hands its path to the choice's toggle.
 */
public final class ItemRenderer2 implements ComposeFunction {
    public final Object items;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public ItemRenderer2(Object items, Object second, Object third, Object fourth, byte kind) {
        this.items = items;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (kind == 1) {
            FolderCount folder = (FolderCount) ((java.util.List) items).get((Integer) index);
            FolderFilter filter = (FolderFilter) second;
            kotlin.jvm.functions.Function1 onToggle = (kotlin.jvm.functions.Function1) third;
            ClickAction press = () -> onToggle.invoke(folder.name);
            RowKit.checkRow(StringOpsKt.lastSegment('/', folder.name, folder.name), Layouts.toText(folder.count), filter.isIncluded(folder.name),
                    filter.isExcluded(folder.name), true, press, null, false, composerImpl, 14180400);
            return Unit.INSTANCE;
        }
        int position = (Integer) index;
        int dirty = (Integer) changed;
        if ((dirty & 48) == 0) {
            dirty |= composerImpl.changed(position) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 145) != 144)) {
            Object item = ((java.util.List) items).get(position);
            Text.render(String.valueOf(item), TextStyles.BODY_LARGE, Padding.height(ModifierCompanion.INSTANCE, 48.0F), Color2.PRIMARY_TEXT, null, 1, composerImpl, 0, 80);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
