package app.core;

// Stand-in for Compose's TextPreparedSelectionState: the x that up and down moves keep (null after a sideways move).
public final class GoalState {
    public Float cachedX;
}
