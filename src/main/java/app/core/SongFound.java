/*
 * Wraps a Song; equals and hashCode delegate to that song, so wrappers of equal songs are equal,
 * and both need a non-null song.
 */
package app.core;

public final class SongFound implements SpotifyMarker {
    public final Song song;

    public SongFound(Song song) {
        this.song = song;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SongFound) && this.song.equals(((SongFound) obj).song);
    }

    public final int hashCode() {
        return this.song.hashCode();
    }

    public final String toString() {
        return "Found(song=" + this.song + ")";
    }
}
