package app.core;

// Stand-in for kotlin.jvm.functions.Function1 under the raw name an observed scope's onChanged is typed by.
public interface ht3 extends kotlin.jvm.functions.Function1<Object, Object> {
}
