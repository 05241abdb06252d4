package app.core;

/**
 * Kotlin's one-argument function type, under the name the files use.
 */
public interface OneArgFunction extends kotlin.jvm.functions.Function1 {
}
