package app.core;

// Stand-in for Compose's RecomposeScopeImpl under the obfuscated name some files use (field d holds the
// restart lambda, e sets it).
public class fk5 extends RecomposeScope {
    public Object d;

    public fk5(ComposerImpl owner) {
        super(owner);
    }

    /** updateScope(block): the lambda that re-runs the group. */
    public void e(Object block) {
        this.d = block;
    }
}
