/*
 * ValueProvider2 that returns the object given at construction on every get call, null included.
 */
package app.core;

public final class ConstantSupplier implements ValueProvider2 {
    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
