package app.core;

// Stand-in for Compose's AppendedSemanticsElement (Modifier.semantics(mergeDescendants) { ... }): kept in the
// modifier chain; its properties serve accessibility only.
public final class SemanticsElement implements Modifier2 {
    public final ValueCallback properties;
    public final boolean mergeDescendants;

    public SemanticsElement(ValueCallback properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }
}
