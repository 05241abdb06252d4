package app.core;

/** Kind 0: an item's placement callback; it keeps the item's last placement. */
public final class ItemSwitchLambda implements ValueAction {
    public final BackStackEntry item;
    public final byte kind;
    public Object placement;

    public ItemSwitchLambda(BackStackEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        this.placement = coordinates;
        return UnitValue.INSTANCE;
    }
}
