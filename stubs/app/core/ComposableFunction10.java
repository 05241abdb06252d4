package app.core;

// Stand-in for kotlin.jvm.functions.Function10 under the name ComposableLambdaImpl implements; nothing calls a
// composable body of that many arguments here.
public interface ComposableFunction10 extends LambdaBlock {
}
