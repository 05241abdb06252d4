package app.core;

// Stand-in for Compose's SnapshotMutableState: a mutable state with its mutation policy.
public interface MutableStateHolder extends FlowState {
    MutationPolicy getPolicy();
}
