package app.core;

// Stand-in for Compose's AccessibilityAction: an action's label (null: the default one) and the function it runs.
public final class LabeledAction {
    public final String label;
    public final kotlin.Function<?> action;

    public LabeledAction(String label, kotlin.Function<?> action) {
        this.label = label;
        this.action = action;
    }
}
