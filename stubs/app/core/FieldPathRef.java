package app.core;

// Stand-in for Firestore's FieldPath: a field's dotted path; KEY ("__name__") stands for the document's key.
public final class FieldPathRef {
    public static final FieldPathRef KEY = new FieldPathRef("__name__");
    /** The empty path: a document's top level, where DocumentReference.set starts parsing. */
    public static final FieldPathRef EMPTY = new FieldPathRef("");

    public final String path;

    public FieldPathRef(String path) {
        this.path = path;
    }

    /** The top level's path, which names no field (a field mask skips it). */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPathRef && path.equals(((FieldPathRef) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
