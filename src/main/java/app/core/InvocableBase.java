package app.core;

/** Kotlin's one-argument function type under the name Invokable extends (its lambdas are handed to invokeOnCompletion). */
public interface InvocableBase extends kotlin.jvm.functions.Function1 {
}
