package app.core;

// Stand-in for kotlin.jvm.functions.Function1 under the name some files hold a one-argument callback by.
public interface UnaryAction extends kotlin.jvm.functions.Function1<Object, Object> {
}
