package app.core;

// Stand-in for Compose's CompositionLocal under the name HomeScreenKt holds a local's key by (CompositionLocalKey is one).
public interface LocalKey {
}
