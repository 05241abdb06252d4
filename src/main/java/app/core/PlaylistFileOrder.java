package app.core;

import java.util.Comparator;
import java.util.zip.ZipEntry;

/**
 * Orders the entries of Spotify's data download by their playlist number
 * (SpotifyImporter.parsePlaylistNumber: Playlist1.json before Playlist2.json, YourLibrary.json last),
 * then by name.
 */
public final class PlaylistFileOrder implements Comparator<ZipEntry> {
    @Override
    public int compare(ZipEntry first, ZipEntry second) {
        int byNumber = Integer.compare(SpotifyImporter.parsePlaylistNumber(first.getName()),
                SpotifyImporter.parsePlaylistNumber(second.getName()));
        return byNumber != 0 ? byNumber : first.getName().compareTo(second.getName());
    }
}
