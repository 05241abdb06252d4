package app.core;

// Stand-in for Compose's DerivedSnapshotState(calculation, policy) under the name LyricsVerseLayout builds it by: a derivedStateOf read as FloatState.
public final class ChangeVolumeHelper extends DerivedState.ReadOnly {
    public ChangeVolumeHelper(Callback calculation, SnapshotPolicies policy) {
        super(DerivedStateFactory.derivedStateOf(calculation));
    }
}
