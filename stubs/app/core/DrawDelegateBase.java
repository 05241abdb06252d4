package app.core;

// Stand-in for Compose's LookaheadDelegate (a layout step's lookahead measure) as ModifierLayoutCoordinator makes it:
// its step and the alignment lines the lookahead measured (none: the UI runtime runs no lookahead pass).
public class DrawDelegateBase {
    public final LayoutCoordinator coordinator;
    public final ObjectIntMap alignmentLines = new ObjectIntMap();

    public DrawDelegateBase(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
