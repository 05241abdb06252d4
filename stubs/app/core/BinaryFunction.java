package app.core;

// Stand-in for kotlin.jvm.functions.Function2 under the name some composable bodies and coroutine bodies implement.
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
