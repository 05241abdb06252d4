package app.core;

// Stand-in for a three-argument function type (kotlin Function3) under the name some section lambdas implement.
public interface TriFunction extends ComposeFunction {
    @Override
    Object invoke(Object first, Object second, Object third);
}
