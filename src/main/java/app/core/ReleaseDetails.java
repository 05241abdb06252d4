package app.core;

/**
 * A release page's details as its hero (UiBlock kind 3) and the rows under it (ActionFunction, which names it TrackInfo) read them: the release
 * with its artists, and its description (null when it has none).
 */
public final class ReleaseDetails {
    public final SongCollection group;
    public final String description;

    public ReleaseDetails(SongCollection group, String description) {
        this.group = group;
        this.description = description;
    }
}
