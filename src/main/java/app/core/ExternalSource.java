package app.core;

import java.util.List;

/**
 * A music API item that is neither song, album, artist nor playlist (a podcast or other show): id,
 * title, subtitle, thumbnails and description.
 */
public final class ExternalSource implements ItemRef {
    public final String id;
    public final String title;
    public final String subtitle;
    public final List<RawThumbnail> thumbnails;
    public final String description;

    public ExternalSource(String id, String title, String subtitle, List<RawThumbnail> thumbnails, String description) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnails = thumbnails;
        this.description = description;
    }
}
