/*
 * Dims a layer by the progress of the items stacked above an entry. invoke leaves any layer that
 * is not an Animatable3 untouched. In a layout preview the alpha stays at 1. Otherwise it is 1
 * minus half of NavTreeKt.computeProgress over the following items.
 */
package app.core;

import java.util.List;

/** The layer of an item's content: dimmed by how far the items above it have come in. */
public final class ItemLayerLambda implements ValueAction {
    public final ClickAction flag;
    public final BackStackEntry item;
    public final List following;
    public final DrawContext context;
    public final boolean inspecting;
    public final ObservedState covered;

    public ItemLayerLambda(ClickAction flag, BackStackEntry item, List following, DrawContext context, boolean inspecting, ObservedState covered) {
        this.flag = flag;
        this.item = item;
        this.following = following;
        this.context = context;
        this.inspecting = inspecting;
        this.covered = covered;
    }

    @Override
    public Object invoke(Object layer) {
        // For example, a progress of 1 gives an alpha of 0.5, and a progress of 0.4 gives 0.8.
        if (layer instanceof Animatable3) {
            ((Animatable3) layer).setAlpha(this.inspecting ? 1.0F : 1.0F - NavTreeKt.computeProgress(this.following) / 2.0F);
        }
        return UnitValue.INSTANCE;
    }
}
