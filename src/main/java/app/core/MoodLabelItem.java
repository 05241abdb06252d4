package app.core;

/** A mood chip of HomeScreenKt's mood row: its text (a press searches it). */
public final class MoodLabelItem {
    public final String label;

    public MoodLabelItem(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MoodLabelItem && ((MoodLabelItem) other).label.equals(this.label);
    }

    @Override
    public int hashCode() {
        return this.label.hashCode();
    }
}
