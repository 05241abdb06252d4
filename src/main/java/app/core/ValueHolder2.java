/*
 * Abstract base holding a single value fixed at construction.
 */
package app.core;

public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object value) {
        super();
        this.value = value;
    }
}
