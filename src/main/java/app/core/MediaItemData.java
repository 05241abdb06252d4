/*
 * Mutable holder of a media item's text fields, time range, URI and lists. The full constructor
 * fills it, and the no-argument one leaves every field at its default.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemData {
    public String title;
    public String artist;
    public boolean explicit;
    public String album;
    public String subtitle;
    public ItemList attachments;

    public String uri;
    public long startMs;
    public long endMs;
    public boolean playable;
    public ItemConfig drmConfig;
    public ArrayList tags;
    public MetadataNode metadata;
    public MediaItemData(String title, String artist, boolean explicit, String album, String subtitle, ItemList tags, String uri,
                         long startMs, long endMs, ArrayList qualityIds, ProviderList externalIds) {
        this.title = title;
        this.artist = artist;
        this.explicit = explicit;
        this.album = album;
        this.subtitle = subtitle;
        // Copies the given list instead of keeping a reference to it
        ItemList type = new ItemList();
        List list = tags.items;
        // A null item list leaves attachments as a new, empty ItemList.
        if (list != null) {
            type.items.addAll(list);
        }
        this.attachments = type;
        this.uri = uri;
        this.startMs = startMs;
        this.endMs = endMs;
        // playable and drmConfig do not come from arguments; this constructor sets them to false
        // and null.
        this.playable = false;
        this.drmConfig = null;
        // The qualityIds list is stored by reference, unlike the attachments.
        this.tags = qualityIds;
        this.metadata = externalIds;
    }

    public MediaItemData() {
    }
}
