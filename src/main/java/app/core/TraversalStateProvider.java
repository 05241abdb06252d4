/*
 * Shares one TraversalState through INSTANCE: the constructor builds the state at once and wraps
 * it in a Lazy2, and get returns that wrapper's value cast back to TraversalState.
 */
package app.core;

public final class TraversalStateProvider implements Provider2 {
    public static final TraversalStateProvider INSTANCE = new TraversalStateProvider();
    /** The flag factory FlagProvider reads this group's measurement flags by. */
    public static final BooleanFlags delegate = BooleanFlags.FACTORY;
    public final Lazy2 lazyState;

    public TraversalStateProvider() {
        TraversalState traversalState = new TraversalState();
        this.lazyState = new Lazy2(traversalState);
    }

    @Override
    public final TraversalState get() {
        return (TraversalState) this.lazyState.value;
    }
}
