package app.core;

// Stand-in for kotlin.jvm.functions.Function5 under the name ComposableLambdaImpl calls a body of five arguments
// (three arguments, composer, changed) by.
public interface ComposableFunction5 extends LambdaBlock {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
