package app.core;

// Stand-in for Compose's Composer.materialize(modifier) under the name some files call.
public final class ComposedModifier {
    private ComposedModifier() {
    }

    public static Modifier2 materialize(ComposerImpl composer, Modifier2 modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /** materialize for a modifier held under the plain Modifier name (every Modifier is a Modifier2). */
    public static Modifier2 materialize(ComposerImpl composer, Modifier modifier) {
        return materialize(composer, (Modifier2) modifier);
    }
}
