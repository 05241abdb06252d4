package app.core;

/**
 * The tags a kept song's file is written with (FileWriter's Opus comments, the keep step's copy): title, artist,
 * album, year, track number, lyrics, cover picture and the song itself as JSON (AETHER_TRACK). kind is the form
 * the file takes: 1 an Ogg Opus remux, 0 another container.
 */
public final class MetadataRecord {
    public final String title;
    public final String artist;
    public final String album;
    public final Integer date;
    public final Integer trackNumber;
    public final String lyrics;
    public final byte[] picture;
    public final String trackId;
    public final byte kind;

    public MetadataRecord(String title, String artist, String album, Integer date, Integer trackNumber, String lyrics, byte[] picture, String trackId, byte kind) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.date = date;
        this.trackNumber = trackNumber;
        this.lyrics = lyrics;
        this.picture = picture;
        this.trackId = trackId;
        this.kind = kind;
    }
}
