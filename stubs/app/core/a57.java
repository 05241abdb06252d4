package app.core;

// Stand-in for Compose's traversable prefetch-state modifier under its raw name: the lazy layout's prefetch state,
// kept in the modifier chain.
public final class a57 implements Modifier2 {
    public final ob3 prefetchState;

    public a57(ob3 prefetchState) {
        this.prefetchState = prefetchState;
    }
}
