/*
 * Immutable value holding an id, a non-null title and a track list, with equality and hashing
 * based on all three.
 */
package app.core;

import java.util.List;

public final class ExistingItem {
    public final long id;
    public final String title;
    public final List<Track> tracks;

    public ExistingItem(long id, String title, List<Track> tracks) {
        // A null title throws NullPointerException here, at construction.
        title.getClass();
        this.id = id;
        this.title = title;
        this.tracks = tracks;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExistingItem)) {
            return false;
        }
        ExistingItem other = (ExistingItem) obj;
        // Compares id by value, then title, then tracks with List.equals, so equal tracks in the
        // same order make two items equal.
        return this.id == other.id && Equality.equalsNullSafe(this.title, other.title) && this.tracks.equals(other.tracks);
    }

    public final int hashCode() {
        // Feeds the id hash times 31 and the title to HashUtil, then adds the tracks hash; it uses
        // the same fields as equals.
        return this.tracks.hashCode() + HashUtil.hashWithString(Long.hashCode(this.id) * 31, 31, this.title);
    }

    public final String toString() {
        return "Existing(id=" + this.id + ", title=" + this.title + ", tracks=" + this.tracks + ")";
    }
}
