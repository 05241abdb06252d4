package app.core;

// Stand-in for kotlin.jvm.functions.Function19 under the name ComposableLambdaImpl implements; nothing calls a
// composable body of that many arguments here.
public interface ComposableFunction19 extends LambdaBlock {
}
