package app.core;

// Stand-in for kotlin.jvm.functions.Function7 under the name ComposableLambdaImpl implements; nothing calls a
// composable body of that many arguments here.
public interface ComposableFunction7 extends LambdaBlock {
}
