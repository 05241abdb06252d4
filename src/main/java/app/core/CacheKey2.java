/*
 * Holds one song or video item in immutable fields and gives it value semantics. equals and
 * hashCode both cover all sixteen fields, so two items match only when every field matches.
 * toString prints only seven of them. asEntry builds a copy that joins this item's song data with
 * another item's playlist context.
 */
package app.core;

import java.util.List;

/**
 * A song or video item of the music API: key is the video id, duration in milliseconds.
 */
public final class CacheKey2 implements ItemRef {
    public final String key;
    public final String title;
    public final List<ArtistRef> artists;
    public final ArtistRef album;
    public final Long duration;
    public final List<RawThumbnail> thumbnails;
    public final MediaKind kind;
    public final boolean explicit;
    public final Integer position;
    public final Integer total;
    public final String caption;
    public final boolean available;
    public final String contextKey;
    public final String contextParams;
    public final String playlistItemId;
    public final String category;

    public CacheKey2(String key, String title, List<ArtistRef> artists, ArtistRef album, Long duration,
            List<RawThumbnail> thumbnails, MediaKind kind, boolean explicit, Integer position, Integer total,
            String caption, boolean available, String contextKey, String contextParams, String playlistItemId,
            String category) {
        this.key = key;
        this.title = title;
        this.artists = artists;
        this.album = album;
        this.duration = duration;
        this.thumbnails = thumbnails;
        this.kind = kind;
        this.explicit = explicit;
        this.position = position;
        this.total = total;
        this.caption = caption;
        this.available = available;
        this.contextKey = contextKey;
        this.contextParams = contextParams;
        this.playlistItemId = playlistItemId;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(other instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 item = (CacheKey2) other;
        // key, title, artists and thumbnails are read directly on this item, so equals expects
        // them to be non-null here. The other object fields go through LayoutHelper.areEqual. kind
        // is compared by identity.
        return key.equals(item.key) && title.equals(item.title) && artists.equals(item.artists)
                && LayoutHelper.areEqual(album, item.album) && LayoutHelper.areEqual(duration, item.duration)
                && thumbnails.equals(item.thumbnails) && kind == item.kind && explicit == item.explicit
                && LayoutHelper.areEqual(position, item.position) && LayoutHelper.areEqual(total, item.total)
                && LayoutHelper.areEqual(caption, item.caption) && available == item.available
                && LayoutHelper.areEqual(contextKey, item.contextKey)
                && LayoutHelper.areEqual(contextParams, item.contextParams)
                && LayoutHelper.areEqual(playlistItemId, item.playlistItemId)
                && LayoutHelper.areEqual(category, item.category);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the same sixteen fields that equals compares, so equal items hash
        // alike. It accepts null fields.
        return java.util.Objects.hash(key, title, artists, album, duration, thumbnails, kind, explicit, position, total,
                caption, available, contextKey, contextParams, playlistItemId, category);
    }

    @Override
    public String toString() {
        // Leaves out nine fields: thumbnails, position, total, caption, available, the three
        // context fields and category.
        return "CacheKey2(key=" + key + ", title=" + title + ", artists=" + artists + ", album=" + album
                + ", duration=" + duration + ", kind=" + kind + ", explicit=" + explicit + ")";
    }

    /**
     * This song standing in for a playlist entry: the entry's artists, the given explicit flag and
     * position, and the entry's play context (contextKey, contextParams, playlistItemId) are kept,
     * so the entry can still be played in and removed from its playlist.
     */
    public final CacheKey2 asEntry(List<ArtistRef> entryArtists, boolean entryExplicit, CacheKey2 entry, Integer entryPosition) {
        // Only entry's contextKey, contextParams and playlistItemId are read, so entry must be
        // non-null. Its artists and position are ignored in favour of the arguments. For example,
        // a song with key "a" and an entry with playlistItemId "p" give key "a", with "p" and the
        // given artists and position.
        return new CacheKey2(this.key, this.title, entryArtists, this.album, this.duration, this.thumbnails, this.kind,
                entryExplicit, entryPosition, this.total, this.caption, this.available, entry.contextKey, entry.contextParams,
                entry.playlistItemId, this.category);
    }
}
