package app.core;

// Stand-in for androidx.compose.animation.ContentTransform: the enter and exit transitions of one change.
public final class FlowPair {
    public final FlowChannel enter;
    public final FlowSource exit;

    public FlowPair(FlowChannel enter, FlowSource exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
