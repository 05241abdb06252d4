package app.core;

// Stand-in for a Compose content lambda (@Composable () -> Unit): invoked with the composer and the changed flags.
public interface ComposableContent extends EffectFunction {
}
