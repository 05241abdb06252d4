package app.core;

import java.util.zip.ZipEntry;

/**
 * The entries of Spotify's data download that hold playlists or liked songs: files named like
 * "Playlist12.json" (SpotifyImporter.playlistFilePattern) or "YourLibrary.json", in any folder and
 * any case.
 */
public final class SpotifyDataFiles implements UnaryFunction {
    @Override
    public Object invoke(Object item) {
        ZipEntry entry = (ZipEntry) item;
        if (entry.isDirectory()) {
            return false;
        }
        String name = entry.getName();
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        return SpotifyImporter.playlistFilePattern.containsMatchIn(fileName)
                || fileName.equalsIgnoreCase("YourLibrary.json");
    }
}
