package app.core;

// Stand-in for kotlin.jvm.functions.Function2 under the obfuscated name some coroutine bodies implement; a composable
// body of this type (composer, changed) is a ComposableLambdaImpl's block too, and a suspend body an effect's.
public interface re2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, EffectFunction<Object, Object, Object> {
}
