package app.core;

// Stand-in for Compose's DynamicValueHolder under the name StateHolder2 gives it: a provided value kept in a state,
// so readers follow its changes.
public final class MutableStateSlot implements ValueSlot {
    public final ParcelableState state;

    public MutableStateSlot(ParcelableState state) {
        this.state = state;
    }
}
