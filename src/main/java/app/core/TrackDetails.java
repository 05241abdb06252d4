package app.core;

/**
 * A song of a list of analysed songs as ItemsLambda's kind 0 shows it: its title, the line under it,
 * its tempo (null when not known) and its artwork (null when it has none).
 */
public final class TrackDetails {
    public final String title;
    public final String subtitle;
    public final Number bpm;
    public final ArtworkSource artwork;

    public TrackDetails(String title, String subtitle, Number bpm, ArtworkSource artwork) {
        this.title = title;
        this.subtitle = subtitle;
        this.bpm = bpm;
        this.artwork = artwork;
    }
}
