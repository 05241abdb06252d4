package app.core;

/**
 * One entry of the canvas list: a song's title, artist and album, and the https address of its
 * moving artwork.
 */
public final class CanvasEntry {
    public final String title;
    public final String artist;
    public final String album;
    public final String url;

    public CanvasEntry(String title, String artist, String album, String url) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.url = url;
    }

    @Override
    public String toString() {
        return "CanvasEntry(title=" + title + ", artist=" + artist + ", album=" + album + ", url=" + url + ")";
    }
}
