/*
 * Draws one back-stack entry's page: when the composer says the group must run, the renderer
 * renders the entry with a block that draws the entry's route through NavTreeKt.DrawIcon;
 * otherwise the group is skipped.
 */
package app.core;

/** Kind 24: an item's content: the renderer draws the page of the item's route (NavTreeKt.DrawIcon). */
public final class ContentSwitchLambda implements EffectFunction {
    public final ReelItemRenderer renderer;
    public final BackStackEntry item;
    public final byte kind;

    public ContentSwitchLambda(ReelItemRenderer renderer, BackStackEntry item, byte kind) {
        this.renderer = renderer;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // shouldExecute gets bit 0 of changed and whether changed's low two bits differ from 2;
        // the entry is rendered only when it answers true.
        if (impl.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            this.renderer.renderItem(this.item, (c, f) -> {
                NavTreeKt.DrawIcon(this.item.route, (Composer) c, 0);
                return UnitValue.INSTANCE;
            }, impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
