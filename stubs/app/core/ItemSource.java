package app.core;

// Stand-in for Compose's SaveableStateRegistry: the registry a lazy list's saveable state holder wraps.
public interface ItemSource {
}
