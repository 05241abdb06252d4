package app.core;

// Stand-in for kotlin.jvm.functions.Function2 under the name ComposableLambdaImpl calls a body of two arguments
// (composer, changed) by; EffectFunction is one.
public interface ComposableFunction2<A, B, R> extends LambdaBlock {
    R invoke(A first, B second);
}
