package app.core;

// Stand-in for kotlin.jvm.functions.Function3 under the obfuscated name some section lambdas implement.
public interface te2 extends ComposeFunction {
    @Override
    Object invoke(Object first, Object second, Object third);
}
