package app.core;

// Stand-in for androidx.compose.runtime.internal.ComposableLambda: a composable body called with
// (composer, changed); ComposableBlock is one.
public interface ComposableLambda {
    Object invoke(Object composer, Object changed);
}
