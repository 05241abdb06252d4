package app.core;

/** Kind 3: whether an item takes input: it stands open, outside a layout preview. */
public final class ItemFlagLambda implements ClickAction {
    public final BackStackEntry item;
    public final boolean inspecting;
    public final byte kind;

    public ItemFlagLambda(BackStackEntry item, boolean inspecting, byte kind) {
        this.item = item;
        this.inspecting = inspecting;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return !this.inspecting && this.item.state() == StackItemState.Open;
    }
}
