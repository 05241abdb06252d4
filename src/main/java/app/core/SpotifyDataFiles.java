package app.core;

import java.util.zip.ZipEntry;

import kotlin.jvm.functions.Function1;

/**
 * The entries of Spotify's data download that hold playlists or liked songs: files named like
 * "Playlist12.json" (SpotifyImporter.playlistFilePattern) or "YourLibrary.json", in any folder and
 * any case.
 */
public final class SpotifyDataFiles implements Function1<ZipEntry, Boolean> {
    @Override
    public Boolean invoke(ZipEntry entry) {
        if (entry.isDirectory()) {
            return false;
        }
        String name = entry.getName();
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        return SpotifyImporter.playlistFilePattern.containsMatchIn(fileName)
                || fileName.equalsIgnoreCase("YourLibrary.json");
    }
}
