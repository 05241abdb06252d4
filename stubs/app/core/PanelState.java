package app.core;

// Stand-in for a sliding panel's state as ActionFunction2's kind 6 reads it: its open fraction (0 closed, 1 open).
public final class PanelState {
    public final FloatState state;

    public PanelState(FloatState state) {
        this.state = state;
    }
}
