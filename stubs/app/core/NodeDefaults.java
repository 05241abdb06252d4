package app.core;

// Stand-in for Compose's zero WindowInsets (WindowInsets(0, 0, 0, 0)) under the name MappedNodeElement gives it: the
// insets its node holds until its mapper first answers.
public final class NodeDefaults {
    public static final InsetsValue INITIAL = new InsetsValue() {
    };

    private NodeDefaults() {
    }
}
