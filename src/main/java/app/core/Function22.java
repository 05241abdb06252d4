package app.core;

/**
 * Kotlin's two-argument function type, under the name the files use; a composable body of one
 * (ComposeLambda) goes into MathUtils.composableLambda.
 */
public interface Function22 extends kotlin.jvm.functions.Function2<Object, Object, Object>, ComposableFunction2<Object, Object, Object> {
}
