package app.core;

/** Key of one stored preference; two keys are the same when their names are. */
public final class SongKey {
    public final String id;
    public final String name;

    public SongKey(String id) {
        this.id = id;
        this.name = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SongKey && id.equals(((SongKey) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
