package app.core;

// Stand-in for a 1-argument Kotlin function type (kotlin Function1) under the name HomeScreenKt casts its
// remembered blocks to.
public interface Lambda1 extends de2 {
}
