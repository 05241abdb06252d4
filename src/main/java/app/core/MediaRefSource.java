/*
 * Carries one artist item from the music API: its browse id, title, thumbnails and subtitle.
 */
package app.core;

import java.util.List;

/**
 * An artist item of the music API: key is its browse id.
 */
public final class MediaRefSource implements ItemRef {
    public final String key;
    public final String title;
    public final List<RawThumbnail> thumbnails;
    public final String subtitle;

    public MediaRefSource(String key, String title, List<RawThumbnail> thumbnails, String subtitle) {
        this.key = key;
        this.title = title;
        this.thumbnails = thumbnails;
        this.subtitle = subtitle;
    }

    @Override
    public String toString() {
        // Thumbnails are left out of the text, so two items that differ only in their thumbnails
        // print alike.
        return "MediaRefSource(key=" + key + ", title=" + title + ", subtitle=" + subtitle + ")";
    }
}
