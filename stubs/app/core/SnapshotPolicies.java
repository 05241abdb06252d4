package app.core;

// Stand-in for Compose's SnapshotMutationPolicy under the name LyricsVerseLayout hands its derived states; structural is StandardPolicy.
public interface SnapshotPolicies extends MutationPolicy {
    SnapshotPolicies structural = StandardPolicy.INSTANCE;
}
