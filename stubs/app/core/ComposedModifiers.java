package app.core;

// Stand-in for Compose's Modifier.onGloballyPositioned(onPlaced): the callback kept in the chain, handed the node's
// placement when it is placed (the UI runtime here places nothing, so it is not called).
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** Composer.materialize(modifier) (= Modifiers.materialize). */
    public static Modifier2 materialize(ComposerImpl composer, Modifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    public static Modifier2 onGloballyPositioned(Modifier2 base, ValueAction onPlaced) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onGloballyPositioned", onPlaced));
    }
}
