package app.core;

// Stand-in for androidx.compose.animation.ExitTransition (here a fade out over an optional spec).
public final class FlowSource {
    public final Object spec;

    public FlowSource(Object spec) {
        this.spec = spec;
    }
}
