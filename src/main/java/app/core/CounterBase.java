package app.core;

/** Base of the counter items: holds the count. */
public abstract class CounterBase {
    public int value;

    public CounterBase(int value) {
        this.value = value;
    }
}
