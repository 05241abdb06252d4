package app.core;

/** A mutable holder of one value, shared between the code that reads and writes it. */
public final class ValueBox {
    public Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
