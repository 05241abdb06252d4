package app.core;

// Stand-in for Compose's ComputedValueHolder under the name StateHolder2 gives it: a provided value worked out by
// its computation.
public final class ComputedSlot implements ValueSlot {
    public final ValueCallback computation;

    public ComputedSlot(ValueCallback computation) {
        this.computation = computation;
    }
}
