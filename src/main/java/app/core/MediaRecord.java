package app.core;

import java.util.List;

/**
 * A page's record as ItemsLambda's kind 1 reads it: the page's own songs, which its list sections
 * show beside their own.
 */
public final class MediaRecord {
    public final List tracks;

    public MediaRecord(List tracks) {
        this.tracks = tracks;
    }
}
