/*
 * Singleton provider: the constructor creates a SharedState and wraps it in a Lazy2 when INSTANCE
 * is initialized, and get casts and returns that Lazy2's value field.
 */
package app.core;

public final class SharedStateHolder implements Provider2 {
    public static final SharedStateHolder INSTANCE;
    public final Lazy2 provider$delegate;

    static {
        SharedStateHolder sharedStateHolder = new SharedStateHolder();
        INSTANCE = sharedStateHolder;
    }

    public SharedStateHolder() {
        SharedState state = new SharedState();
        provider$delegate = new Lazy2(state);
    }

    @Override // app.core.Provider2
    public final SharedState get() {
        return (SharedState) provider$delegate.value;
    }
}
