package app.core;

// Stand-in for a two-argument function type (kotlin Function2): composable bodies (composer, changed),
// suspend blocks (scope, continuation) and node updaters (node, value).
public interface EffectFunction<A, B, R> extends ComposableFunction2<A, B, R> {
    R invoke(A first, B second);
}
