package app.core;

/**
 * The image loader's request for the artwork of a song or video on the phone: its content address
 * and its file name (ArtworkLoader's data; the name tells video files and Ogg/Opus files apart).
 */
public final class LocalArtworkRequest {
    public final String uri;
    public final String name;

    public LocalArtworkRequest(String uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
