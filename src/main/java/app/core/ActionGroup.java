/*
 * Holds a named group of tracks with a key, a label and a timestamp, and exposes each of these
 * under two field names. The second set (id, title, artist, tracks) holds the same references as
 * key, name, label and items. firstNonEmptyValue walks the items in order and picks the artwork of
 * the first track whose artwork URL is not empty. artwork() turns that source's images into a
 * stored Artwork.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class ActionGroup {
    public final String key;
    public final String name;
    public final String label;
    /**
     * The same list object as tracks, so a change made through one field shows in the other.
     */
    public final List items;
    public final long timestamp;
    /** items, key, name and label under the names DispatchLambda2 kind 14 reads (label: the group's artist). */
    public final List tracks;
    public final String id;
    public final String title;
    public final String artist;

    public ActionGroup(String actionKey, String name, String queueLabel, List tracks, long timestamp) {
        this.key = actionKey;
        this.name = name;
        this.label = queueLabel;
        this.items = tracks;
        this.timestamp = timestamp;
        this.tracks = tracks;
        this.id = actionKey;
        this.title = name;
        this.artist = queueLabel;
    }

    public final ArtworkSource firstNonEmptyValue() {
        Track track = null;
        Iterator iterator = items.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            Object element = iterator.next();
            Track track2 = (Track) element;

            // Tracks with an empty URL are skipped. For items [A with url "", B with url "x"], the
            // loop stops at B and returns B's artwork.
            String artworkUrl = track2.artwork.url;
            if (!(artworkUrl.isEmpty())) {
                track = (Track) element;
                break;
            }
        }

        if (track != null) {
            ArtworkSource binding = track.artwork;
            if (binding != null) {
                return binding;
            }
        }

        // Reached when the list is empty or every track's URL is empty.
        return ArtworkSource.DEFAULT;
    }

    /** firstNonEmptyValue() as a stored artwork: its images in their sizes. */
    public final Artwork artwork() {
        java.util.ArrayList sizes = new java.util.ArrayList();
        for (ArtworkImage image : firstNonEmptyValue().items) {
            // Each image becomes one size entry carrying its width, height and URL, in the
            // source's order.
            sizes.add(new ArtworkSize(7, image.width, image.height, image.url));
        }
        return new Artwork(sizes);
    }
}
