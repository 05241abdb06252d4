/*
 * Holds one fixed value: get returns it and set ignores its argument, so the held value never
 * changes after construction.
 */
package app.core;

public final class ValueWrapper implements HeldValue {
    public final Object value;

    public ValueWrapper(PooledExecutor value) {
        CounterUtils.requireNonNull(value, "object");
        this.value = value;
    }

    public ValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public void set(Object obj) {
    }
}
