package app.core;

/**
 * A song in an add-on source's search answer (MultiParser kind 3): its id at the source, title, artist, album,
 * length in ms, ISRC, whether it is explicit, its stream address (when the source gives one), quality label,
 * whether it is Dolby Atmos, and its artwork address.
 */
public final class AddonTrack {
    public final String trackId;
    public final String title;
    public final String artist;
    public final String album;
    public final Long durationMs;
    public final String isrc;
    public final Boolean explicit;
    public final String streamUrl;
    public final String quality;
    public final boolean atmos;
    public final String artworkUrl;

    public AddonTrack(String id, String title, String artist, String album, Long durationMs, String isrc, Boolean explicit,
            String streamUrl, String quality, boolean atmos, String artworkUrl) {
        this.trackId = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.durationMs = durationMs;
        this.isrc = isrc;
        this.explicit = explicit;
        this.streamUrl = streamUrl;
        this.quality = quality;
        this.atmos = atmos;
        this.artworkUrl = artworkUrl;
    }

    /** Whether the source offers only a preview clip of the song; a search answer marks none (MultiParser reads no such field). */
    public boolean getPreview() {
        return false;
    }
}
