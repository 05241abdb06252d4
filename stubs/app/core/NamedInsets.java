package app.core;

// Stand-in for Compose's ValueInsets: a named, fixed set of window insets.
public final class NamedInsets {
    public final InsetValues value;
    public final String name;

    public NamedInsets(InsetValues value, String name) {
        this.value = value;
        this.name = name;
    }
}
