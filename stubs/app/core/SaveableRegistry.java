package app.core;

// Stand-in for Compose's SaveableStateRegistry: whether a value can be saved in the instance state.
public interface SaveableRegistry {
    boolean canBeSaved(Object value);
}
