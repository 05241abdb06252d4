// Stand-in for androidx.media3.common.MediaMetadata (Media3): the descriptive fields of a media item.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike Media3's MediaMetadata, which compares its fields in equals, this stub keeps Object's
 * identity equality, so equal-looking metadata built twice never compares equal.
 */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new Builder().build();

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final Uri artworkUri;
    public final Long durationMs;
    public final Integer trackNumber;
    public final Integer releaseYear;
    public final Boolean isPlayable;
    public final Bundle extras;

    private MediaMetadata(Builder b) {
        title = b.title;
        artist = b.artist;
        albumTitle = b.albumTitle;
        albumArtist = b.albumArtist;
        displayTitle = b.displayTitle;
        subtitle = b.subtitle;
        artworkUri = b.artworkUri;
        durationMs = b.durationMs;
        trackNumber = b.trackNumber;
        releaseYear = b.releaseYear;
        isPlayable = b.isPlayable;
        extras = b.extras;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.title = title;
        b.artist = artist;
        b.albumTitle = albumTitle;
        b.albumArtist = albumArtist;
        b.displayTitle = displayTitle;
        b.subtitle = subtitle;
        b.artworkUri = artworkUri;
        b.durationMs = durationMs;
        b.trackNumber = trackNumber;
        b.releaseYear = releaseYear;
        b.isPlayable = isPlayable;
        b.extras = extras;
        return b;
    }

    public static final class Builder {
        CharSequence title;
        CharSequence artist;
        CharSequence albumTitle;
        CharSequence albumArtist;
        CharSequence displayTitle;
        CharSequence subtitle;
        Uri artworkUri;
        Long durationMs;
        Integer trackNumber;
        Integer releaseYear;
        Boolean isPlayable;
        Bundle extras;

        public Builder setTitle(CharSequence v) { title = v; return this; }
        public Builder setArtist(CharSequence v) { artist = v; return this; }
        public Builder setAlbumTitle(CharSequence v) { albumTitle = v; return this; }
        public Builder setAlbumArtist(CharSequence v) { albumArtist = v; return this; }
        public Builder setDisplayTitle(CharSequence v) { displayTitle = v; return this; }
        public Builder setSubtitle(CharSequence v) { subtitle = v; return this; }
        public Builder setArtworkUri(Uri v) { artworkUri = v; return this; }
        public Builder setDurationMs(Long v) { durationMs = v; return this; }
        public Builder setTrackNumber(Integer v) { trackNumber = v; return this; }
        public Builder setReleaseYear(Integer v) { releaseYear = v; return this; }
        public Builder setIsPlayable(Boolean v) { isPlayable = v; return this; }
        public Builder setExtras(Bundle v) { extras = v; return this; }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }
}
