package app.core;

/**
 * A Listen Together sync from the host: the track it plays (id, title, artist, artwork), its
 * position when sent, whether it is playing, and when it was sent (epoch milliseconds).
 */
public final class SyncRequest {
    public final String trackId;
    public final String title;
    public final String artist;
    public final String artworkUrl;
    public final long position;
    public final boolean shouldPlay;
    public final long sentAt;

    public SyncRequest(String trackId, String title, String artist, String artworkUrl, long position, boolean shouldPlay, long sentAt) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.artworkUrl = artworkUrl;
        this.position = position;
        this.shouldPlay = shouldPlay;
        this.sentAt = sentAt;
    }
}
