package app.core;

// Stand-in for kotlin.jvm.functions.Function2 under the obfuscated name some coroutine bodies implement.
public interface re2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
