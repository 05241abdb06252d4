package app.core;

/** The page of a podcast or other show, opened from its card: its key is "podcast:" and the id. */
public final class PodcastRef2 implements KeyedEntity {
    public final String id;

    public PodcastRef2(String id) {
        this.id = id;
    }

    @Override
    public final String getKey() {
        return "podcast:" + this.id;
    }
}
