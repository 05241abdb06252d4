package app.core;

// Stand-in for a merged suspend lambda class (kind picks the body). BarChart.drawBarGroups' kind 1 is launched once
// (keyed on Unit, made again for a new callback) with the groups' callback and their shown state; no file shows its
// body, so its kinds fail loudly when run.
public final class ItemSelectionEffect implements Function22 {
    public final Callback callback;
    public final SettableValue state;
    public final byte kind;

    public ItemSelectionEffect(Callback callback, SettableValue state, kotlin.coroutines.Continuation completion, byte kind) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        throw new UnsupportedOperationException("ItemSelectionEffect kind " + kind);
    }
}
