package app.core;

// Stand-in for kotlin.jvm.internal.Lambda under the name ComposableLambdaImpl holds its body by: every function
// type the composable bodies implement (EffectFunction, ComposeFunction...) is one.
public interface LambdaBlock {
}
