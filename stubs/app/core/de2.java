package app.core;

// Stand-in for kotlin.jvm.functions.Function1 under the obfuscated name some files implement and pass around.
public interface de2 extends UnaryAction {
    @Override
    Object invoke(Object value);
}
