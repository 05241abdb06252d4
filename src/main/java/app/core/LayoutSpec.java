package app.core;

// Immutable holder for an entry, a count and a label.
public final class LayoutSpec {
    public final ActionEntry size;
    public final int columns;
    public final String label;

    /**
     * Stores the arguments as given. Columns and label are not checked, so zero or null pass
     * through.
     */
    public LayoutSpec(ActionEntry size, int columns, String label) {
        this.size = size;
        this.columns = columns;
        this.label = label;
    }
}
