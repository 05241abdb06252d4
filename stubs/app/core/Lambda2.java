package app.core;

// Stand-in for a 2-argument Kotlin function type (kotlin Function2) under the name HomeScreenKt casts its
// remembered blocks to.
public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
