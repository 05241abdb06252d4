// Stand-in for Compose's Modifier.semantics { ... }: keeps the semantics properties block in the modifier chain.
package app.core;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** base.semantics(properties). */
    public static Modifier2 semantics(Modifier2 base, ScopeBlock properties) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("semantics", properties));
    }
}
