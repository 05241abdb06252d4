package app.core;

// Stand-in for Compose's StaticValueHolder under the name StateHolder2 gives it: a provided value that does not
// change.
public final class StaticValueSlot implements ValueSlot {
    public final Object value;

    public StaticValueSlot(Object value) {
        this.value = value;
    }
}
