package app.core;

/**
 * An artist or album run of a music API item: id holds the text shown, name the browse id (null
 * for plain text).
 */
public final class ArtistRef {
    public final String id;
    public final String name;

    public ArtistRef(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArtistRef)) {
            return false;
        }
        ArtistRef ref = (ArtistRef) other;
        return LayoutHelper.areEqual(id, ref.id) && LayoutHelper.areEqual(name, ref.name);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "ArtistRef(id=" + id + ", name=" + name + ")";
    }
}
