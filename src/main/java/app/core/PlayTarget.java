package app.core;

/** A play endpoint of a music API page: the playlist id it plays and its params. */
public final class PlayTarget {
    public final String id;
    public final String params;

    public PlayTarget(String id, String params) {
        this.id = id;
        this.params = params;
    }
}
