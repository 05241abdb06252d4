package app.core;

/** The page of an artist, opened from an artist card: its key is "artist:" and the id. */
public final class MediaRef implements KeyedEntity {
    public final String id;

    public MediaRef(String id) {
        this.id = id;
    }

    @Override
    public final String getKey() {
        return "artist:" + this.id;
    }
}
