package app.core;

import java.util.List;

/**
 * Kind 7: an item's dismiss action: unless canDismiss holds it back, the item is closed on the pager.
 * Kind 8: whether an item is covered (items stand above it on its anchor).
 */
public final class QuadSwitchLambda implements ClickAction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    public QuadSwitchLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 8) {
            return !((List) this.second).isEmpty();
        }
        if (!(Boolean) ((ClickAction) this.first).invoke()) {
            ((PagerState) this.second).close((BackStackEntry) this.fourth);
        }
        return UnitValue.INSTANCE;
    }
}
