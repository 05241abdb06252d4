package app.core;

// Stand-in for Compose's nestedScroll modifier and an empty content lambda.
public final class ModifierExtras {
    private ModifierExtras() {
    }

    /** Content that composes nothing. */
    public static final ComposableContent emptyContent = (composer, changed) -> UnitValue.INSTANCE;

    /** base.nestedScroll(connection, dispatcher): the children's scrolls pass through connection first. */
    public static Modifier2 nestedScroll(Modifier2 base, Object connection, Object dispatcher) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("nestedScroll", connection, dispatcher));
    }
}
