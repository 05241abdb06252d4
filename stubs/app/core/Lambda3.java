package app.core;

// Stand-in for a 3-argument Kotlin function type (kotlin Function3) under the name HomeScreenKt casts its
// remembered blocks to.
public interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
