package app.core;

/**
 * Kotlin's one-argument function type, under the name the files use for callbacks that take a value
 * (a toggle's new state, the option chosen in a selector).
 */
public interface ArgCallback extends kotlin.jvm.functions.Function1 {
}
