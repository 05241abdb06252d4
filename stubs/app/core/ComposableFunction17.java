package app.core;

// Stand-in for kotlin.jvm.functions.Function17 under the name ComposableLambdaImpl implements; nothing calls a
// composable body of that many arguments here.
public interface ComposableFunction17 extends LambdaBlock {
}
