package app.core;

// Stand-in for kotlin.jvm.functions.Function6 under the name ComposableLambdaImpl implements; nothing calls a
// composable body of that many arguments here.
public interface ComposableFunction6 extends LambdaBlock {
}
