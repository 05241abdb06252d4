/*
 * Exposes, through one static instance, the SharedState that its Lazy2 was built with.
 */
package app.core;

public final class SharedSupplier implements Provider2 {
    public static final SharedSupplier instance = new SharedSupplier();
    public final Lazy2 lazy = new Lazy2(new SharedState());

    @Override
    public final Object get() {
        return (SharedState) this.lazy.value;
    }
}
