package app.core;

// Stand-in for Compose's RecomposeScopeImpl under the obfuscated name some files use (field d holds the
// restart lambda).
public class fk5 extends RecomposeScope {
    public Object d;

    public fk5(ComposerImpl owner) {
        super(owner);
    }
}
