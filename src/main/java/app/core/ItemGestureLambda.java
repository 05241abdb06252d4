package app.core;

import java.util.List;

/** The layer of the box over a non-root item: shown only while the item takes input and is covered. */
public final class ItemGestureLambda implements ValueAction {
    public final BackStackEntry item;
    public final ClickAction flag;
    public final List following;
    public final boolean inspecting;
    public final ObservedState covered;

    public ItemGestureLambda(BackStackEntry item, ClickAction flag, List following, boolean inspecting, ObservedState covered) {
        this.item = item;
        this.flag = flag;
        this.following = following;
        this.inspecting = inspecting;
        this.covered = covered;
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof Animatable3) {
            ((Animatable3) layer).setAlpha((Boolean) this.flag.invoke() && (Boolean) this.covered.getValue() ? 1.0F : 0.0F);
        }
        return UnitValue.INSTANCE;
    }
}
