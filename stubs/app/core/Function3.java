package app.core;

// Stand-in for kotlin.jvm.functions.Function3 under the app's own name some section lambdas implement (argument,
// composer, changed); it is a ComposeFunction, so ComposableLambdaImpl calls it.
public interface Function3 extends ComposeFunction {
    @Override
    Object invoke(Object first, Object second, Object third);
}
