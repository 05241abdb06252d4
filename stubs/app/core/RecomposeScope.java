package app.core;

// Stand-in for androidx.compose.runtime.RecomposeScope under another name the files use (see RestartScope).
public class RecomposeScope extends RestartScope {
    public RecomposeScope(ComposerImpl owner) {
        super(owner);
    }
}
