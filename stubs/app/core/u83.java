package app.core;

// Stand-in under an obfuscated name for the modifier element ComposeHelpers.toModifier makes of a t83, kept in the
// chain.
public final class u83 implements Modifier2 {
    public final t83 source;

    public u83(t83 source) {
        this.source = source;
    }
}
