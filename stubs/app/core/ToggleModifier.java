package app.core;

// Stand-in for Compose's semantics element that merges a row's children into one toggleable item
// (Modifier.semantics(mergeDescendants) with its toggle action); kept in the chain for accessibility.
public final class ToggleModifier implements Modifier2 {
    public final ArgCallback onValueChange;
    public final boolean mergeDescendants;

    public ToggleModifier(ArgCallback onValueChange, boolean mergeDescendants) {
        this.onValueChange = onValueChange;
        this.mergeDescendants = mergeDescendants;
    }
}
