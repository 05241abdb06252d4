package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The library page's modes, in the order the library list (PlaylistsScreen) dispatches them by
 * ordinal: playlists, liked songs, kept songs, songs on the phone, and the play history. The header's
 * mode selector labels them in this order. The labels are read from what each mode lists.
 */
public enum LibraryMode {
    Playlists("Playlists"),
    Liked("Liked"),
    Kept("Kept"),
    Phone("Phone"),
    History("History");

    public static final List<LibraryMode> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;

    LibraryMode(String label) {
        this.label = label;
    }
}
