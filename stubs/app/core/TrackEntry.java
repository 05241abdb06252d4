package app.core;

// Stand-in for media3's Format.Label as DefaultTrackSelector reads a format's (Format.entries): a label's language and text.
public final class TrackEntry {
    public final String language;
    public final String value;

    public TrackEntry(String language, String value) {
        this.language = language;
        this.value = value;
    }
}
