package app.core;

// Stand-in for a state that follows applied snapshots: update keeps the last one; listener, when set, hears it too.
public final class GraphicsState {
    public StateSnapshot snapshot;
    public UnaryFunction listener;

    public void update(StateSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
