package app.core;

// Stand-in for kotlin.jvm.functions.Function3 under the name ComposableLambdaImpl calls a body of three arguments
// (argument, composer, changed) by; ComposeFunction is one.
public interface ComposableFunction3 extends LambdaBlock {
    Object invoke(Object first, Object second, Object third);
}
