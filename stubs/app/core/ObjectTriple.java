package app.core;

// Stand-in for the three-value holders the merged library code builds under this name (a kind tells which one):
// Firestore's parsed set data (kind 9) and Compose's text input targets read as primary, secondary, tertiary.
public final class ObjectTriple {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final byte kind;

    public ObjectTriple(Object primary, Object secondary, Object tertiary, byte kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
