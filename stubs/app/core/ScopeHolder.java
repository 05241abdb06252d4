package app.core;

// Stand-in for Compose's RecomposeScopeImpl under the name SignInActivity uses (field d holds the restart lambda).
public final class ScopeHolder extends RestartGroup {

    public ScopeHolder(ComposerImpl owner) {
        super(owner);
    }
}
