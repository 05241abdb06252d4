package app.core;

/** An entry shown by its label (DispatchThunk kind 24 hands the label on). */
public final class LabelEntry {
    public final String label;

    public LabelEntry(String label) {
        this.label = label;
    }
}
