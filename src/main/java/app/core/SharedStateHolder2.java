package app.core;

// Provides one SharedState instance held in a Lazy2.
public final class SharedStateHolder2 implements Provider2 {
    public static final SharedStateHolder2 INSTANCE = new SharedStateHolder2();
    /**
     * The SharedState is built together with the holder, not on the first get.
     */
    public final Lazy2 lazyValue = new Lazy2(new SharedState());

    @Override
    public final Object get() {
        return (SharedState) this.lazyValue.value;
    }
}
