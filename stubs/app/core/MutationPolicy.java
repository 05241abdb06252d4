package app.core;

// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy: decides whether a new value equals the old one
// (an equal write is not a change).
public interface MutationPolicy {
    MutationPolicy DEFAULT = StandardPolicy.INSTANCE;

    boolean equivalent(Object previous, Object next);
}
