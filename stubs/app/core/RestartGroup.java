package app.core;

// Stand-in for Compose's RecomposeScopeImpl under the name HomeScreenKt takes endRestartGroup's result by
// (its block field holds the restart lambda).
public class RestartGroup extends fk5 {
    public RestartGroup(ComposerImpl owner) {
        super(owner);
    }
}
