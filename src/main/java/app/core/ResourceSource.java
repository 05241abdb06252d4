package app.core;

import java.util.List;

/**
 * A playlist item of a music API shelf or result list: id, title, author (channel id), track count,
 * thumbnails and the line under the title.
 */
public final class ResourceSource implements ItemRef {
    public final String id;
    public final String title;
    public final String author;
    public final Integer count;
    public final List<RawThumbnail> thumbnails;
    public final String subtitle;

    public ResourceSource(String id, String title, String author, Integer count, List<RawThumbnail> thumbnails, String subtitle) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.count = count;
        this.thumbnails = thumbnails;
        this.subtitle = subtitle;
    }
}
