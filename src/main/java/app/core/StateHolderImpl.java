/*
 * Keeps its state in a ComputedSlot built from createValue and returns that slot from
 * getStateFlow; the provider handed to StateHolder2 throws if it is ever called.
 */
package app.core;

public final class StateHolderImpl extends StateHolder2 {
    public final ComputedSlot holder;

    public StateHolderImpl(ValueCallback createValue) {
        super(() -> {
            throw new IllegalStateException("Unexpected call to default provider");
        });
        holder = new ComputedSlot(createValue);
    }

    @Override
    public final ValueSlot getStateFlow() {
        return holder;
    }
}
