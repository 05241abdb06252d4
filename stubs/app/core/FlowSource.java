package app.core;

// Stand-in for androidx.compose.animation.ExitTransition (a fade or scale out over an optional spec; plus keeps both parts).
public final class FlowSource {
    public final Object spec;

    public FlowSource(Object spec) {
        this.spec = spec;
    }

    /** This transition and other together: its spec is the list of both. */
    public FlowSource plus(FlowSource other) {
        return new FlowSource(java.util.Arrays.asList(this, other));
    }
}
