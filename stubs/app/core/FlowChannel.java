package app.core;

// Stand-in for androidx.compose.animation.EnterTransition (here a fade in over an optional spec).
public final class FlowChannel {
    public final Object spec;

    public FlowChannel(Object spec) {
        this.spec = spec;
    }
}
