package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An artist page as the music API answers it: the artist's name (source) and pictures (type), the
 * page title, subtitle and description, its shelves, its songs and its two play endpoints.
 */
public final class SourceRecord {
    public final String source;
    public final List<RawThumbnail> type;
    public final String title;
    public final String subtitle;
    public final String description;
    public final ArrayList<Shelf> shelves;
    public final List<CacheKey2> tracks;
    public final PlayTarget primary;
    public final PlayTarget secondary;

    public SourceRecord(String source, List<RawThumbnail> type, String title, String subtitle, String description,
            ArrayList<Shelf> shelves, List<CacheKey2> tracks, PlayTarget primary, PlayTarget secondary) {
        this.source = source;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.shelves = shelves;
        this.tracks = tracks;
        this.primary = primary;
        this.secondary = secondary;
    }
}
