package app.core;

// Stand-in: a counter with its start value, as SwitchFactory kind 20 makes it at 0.
public final class IntCounter {
    public int value;

    public IntCounter(int value) {
        this.value = value;
    }
}
