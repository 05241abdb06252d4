package app.core;

// Stand-in for androidx.compose.runtime.RecomposeScope under the name most files give it: the restart scope a
// restartable group returns from endRestartGroup; callers store the lambda that re-runs the group.
public class RestartScope {
    /** The lambda that re-runs the group (callers use one of these fields). */
    public Object updateScope;
    public Object updateBlock;
    public Object block;
    final ComposerImpl owner;
    /** Bit 1: a composable lambda ran in this scope. */
    public int flags;
    /** The group this scope restarts. */
    public Object anchor;
    boolean released;

    public RestartScope(ComposerImpl owner) {
        this.owner = owner;
    }

    /** Whether the scope's group is still in the composition. */
    public boolean isValid() {
        return !released;
    }

    /** Asks for the composition that holds this scope to run again. */
    public void invalidate() {
        owner.invalidate();
    }
}
