package app.core;

import kotlin.Unit;

/**
 * A lazy list's item content: kind 0 is a section list's row (SuspendLambda3 kind 8: the row's item as one line of
 * text); kind 1 is the feed's row (FeedRenderLambda, left out), which has no body yet.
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
        if (kind != 0) {
            throw new IllegalStateException("ItemRenderer2 kind " + kind + " has no body");
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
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
