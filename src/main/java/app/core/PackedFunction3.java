package app.core;

/** The key of a track's lyrics state on the lyrics page: the track's id (equal ids, equal keys). */
public final class PackedFunction3 {
    public final Object id;

    public PackedFunction3(Object id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedFunction3 && java.util.Objects.equals(id, ((PackedFunction3) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
