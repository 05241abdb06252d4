package app.core;

/** ChartController's buffer, made with a capacity, and its state, which SuspendTask kind 7 clears when the controller is let go. */
public final class ChartBuffer {
    public final int capacity;
    public final ParcelableState state = StateFactory.mutableStateOf(Boolean.FALSE);

    public ChartBuffer(int capacity) {
        this.capacity = capacity;
    }
}
