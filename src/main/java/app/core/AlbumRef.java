/*
 * Holds an album reference as a value compared by both fields; either field may be null.
 */
package app.core;

/** The album a track is on: its title and, when known, its catalogue id. */
public final class AlbumRef {
    public final String name;
    public final String id;

    public AlbumRef(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlbumRef)) return false;
        AlbumRef other = (AlbumRef) o;
        // A null name or id matches only a null.
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, so AlbumRef(null, null) hashes to 0.
        return java.util.Objects.hashCode(name) * 31 + java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "AlbumRef(name=" + name + ", id=" + id + ")";
    }
}
