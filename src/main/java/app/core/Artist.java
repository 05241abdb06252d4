/*
 * A value type for a credited artist that compares name and id field by field, each comparison
 * accepting nulls.
 */
package app.core;

/** An artist credited on a track: display name and, when known, its catalogue id. */
public final class Artist {
    public final String name;
    public final String id;

    public Artist(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Artist)) return false;
        Artist other = (Artist) o;
        return java.util.Objects.equals(name, other.name) && java.util.Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as name times 31 plus id, so equal artists hash alike; a null
        // field counts as 0, so an Artist with both fields null hashes to 0.
        return java.util.Objects.hashCode(name) * 31 + java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Artist(name=" + name + ", id=" + id + ")";
    }
}
