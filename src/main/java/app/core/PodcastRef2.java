package app.core;

/** The page of a podcast or other show, opened from its card: the show is a playlist of the source, by its id. */
public final class PodcastRef2 extends PlaylistDestination {
    public final String id;

    public PodcastRef2(String id) {
        super(id);
        this.id = id;
    }
}
