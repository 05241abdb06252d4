package app.core;

// Stand-in for a field reference (ComputeTask kind 24): canonical is the field's path; KEY is the document key.
public final class FieldRef extends ColumnRef {
    public static final FieldRef KEY = new FieldRef("__name__");
    public final String canonical;

    public FieldRef(String canonical) {
        this.canonical = canonical;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldRef && canonical.equals(((FieldRef) other).canonical);
    }

    @Override
    public int hashCode() {
        return canonical.hashCode();
    }

    @Override
    public String toString() {
        return canonical;
    }
}
