/*
 * Value holder whose equality and hash cover track, uri and name together.
 */
package app.core;

import android.net.Uri;

/**
 * A {@link Track} together with its {@link Uri} and human-readable name.
 */
public final class TrackUriEntry {
    public final Track track;
    public final Uri uri;
    public final String name;

    public TrackUriEntry(Track track, Uri uri, String name) {
        this.track = track;
        this.uri = uri;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once. Otherwise all three fields must be equal, and a
        // null field in this entry makes the comparison throw NullPointerException.
        if (this != o) {
            if (o instanceof TrackUriEntry) {
                TrackUriEntry other = (TrackUriEntry) o;
                if (track.equals(other.track) && uri.equals(other.uri) && name.equals(other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (track·31 + uri)·31 + name over the three hash codes, so entries that are equal
        // also hash alike.
        int result = track.hashCode() * 31;
        int withUri = (uri.hashCode() + result) * 31;
        return name.hashCode() + withUri;
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("Entry(track=").append(track).append(", uri=").append(uri).append(", name="), name, ")");
    }
}
