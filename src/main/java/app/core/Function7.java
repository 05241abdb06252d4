package app.core;

/**
 * Kotlin's seven-argument function type, under the name the files use.
 */
public interface Function7 extends kotlin.jvm.functions.Function7 {
}
