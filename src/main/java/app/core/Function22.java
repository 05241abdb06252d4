package app.core;

/**
 * Kotlin's two-argument function type, under the name the files use.
 */
public interface Function22 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
