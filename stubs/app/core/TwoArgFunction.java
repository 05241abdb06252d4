package app.core;

// Stand-in for a two-argument function type (kotlin Function2) under the name MainActivity's content
// lambda and the two-argument coroutine bodies use; the same shape as EffectFunction.
public interface TwoArgFunction extends EffectFunction {
}
