package app.core;

// Stand-in under a raw name for the lazy layout's prefetch effect (kind 8): it would hand the prefetch state a handle
// provider over the item factory, the subcompose state and the scheduler; the lazy layout here composes every item
// at once, so there is nothing to prefetch and its disposer has nothing to undo.
public final class ki implements de2 {
    public final ob3 prefetchState;
    public final eb3 factory;
    public final ro6 layoutState;
    public final za5 scheduler;
    public final byte kind;

    public ki(ob3 prefetchState, eb3 factory, ro6 layoutState, za5 scheduler, byte kind) {
        this.prefetchState = prefetchState;
        this.factory = factory;
        this.layoutState = layoutState;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (Effects.Disposer) () -> {
        };
    }
}
