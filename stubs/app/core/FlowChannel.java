package app.core;

// Stand-in for androidx.compose.animation.EnterTransition (a fade or scale in over an optional spec; plus keeps both parts).
public final class FlowChannel {
    public final Object spec;

    public FlowChannel(Object spec) {
        this.spec = spec;
    }

    /** This transition and other together: its spec is the list of both. */
    public FlowChannel plus(FlowChannel other) {
        return new FlowChannel(java.util.Arrays.asList(this, other));
    }
}
