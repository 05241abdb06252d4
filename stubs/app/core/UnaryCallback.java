package app.core;

// Stand-in for a one-argument Kotlin function type (kotlin Function1) under the name ActionFunction implements; a
// Lambda1, as HomeScreenKt casts its dialog's submit action to.
public interface UnaryCallback extends Lambda1 {
}
