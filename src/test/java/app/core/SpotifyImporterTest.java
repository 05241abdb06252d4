/*
 * Tests SpotifyImporter.importZip on zip files that the test writes to temporary files. The first
 * test builds a data download with a library file, a playlist file and one more JSON file. It
 * checks which playlists and tracks are kept, how a local track's uri is split into fields, and
 * the liked songs. The second test shows that a zip with neither kind of file gives a
 * ParseFailure2 with a set message.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class SpotifyImporterTest {
    /**
     * closeEntry ends each entry, so the next putNextEntry starts a new one.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    public void dataDownloadGivesPlaylistsAndLikedSongs() throws Exception {
        File file = File.createTempFile("spotify-data", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "Spotify Account Data/YourLibrary.json",
                    "{\"tracks\":[{\"track\":\"Liked One\",\"artist\":\"Cy\",\"album\":\"X\",\"uri\":\"spotify:track:9\"}]}");
            // Road Trip holds a normal track, a local track given only as a uri, and a track with
            // no name. The Empty playlist has no items.
            put(zip, "Spotify Account Data/Playlist1.json",
                    "{\"playlists\":[{\"name\":\"Road Trip\",\"description\":\"For the drive\",\"items\":["
                            + "{\"track\":{\"trackName\":\"Song A\",\"artistName\":\"Ann\",\"albumName\":\"Alb\",\"trackUri\":\"spotify:track:1\"}},"
                            + "{\"localTrack\":{\"uri\":\"spotify:local:Bo:Album+B:Local+Song:215\"}},"
                            + "{\"track\":{\"artistName\":\"No title\"}}]},"
                            + "{\"name\":\"Empty\",\"items\":[]}]}");
            // Userdata.json also holds a playlists array, but its playlist does not appear in the
            // result.
            put(zip, "Spotify Account Data/Userdata.json", "{\"playlists\":[{\"name\":\"Not read\"}]}");
        }
        ImportParseResult result = SpotifyImporter.importZip(file);
        file.delete();

        assertTrue(result instanceof ParseSuccess);
        ImportedLibrary library = ((ParseSuccess) result).library;
        assertEquals(ImportSource.SPOTIFY_DATA, library.format);
        // Only the playlist with usable tracks is kept; the item without a title is dropped.
        assertEquals(1, library.playlists.size());
        ImportedPlaylist playlist = library.playlists.get(0);
        assertEquals("Road Trip", playlist.name);
        // The source url is the spotify-data: prefix followed by the lowercased playlist name.
        assertEquals("spotify-data:road trip", playlist.sourceUrl);
        assertEquals("For the drive", playlist.description);
        assertEquals(2, playlist.tracks.size());
        ImportItem song = playlist.tracks.get(0);
        assertEquals("Song A", song.title);
        assertEquals(Arrays.asList("Ann"), song.artists);
        assertEquals("spotify:track:1", song.reference);
        ImportItem local = playlist.tracks.get(1);
        // The local uri's fields give artist Bo, an album and title with plus signs read as
        // spaces, and 215 read as seconds, which becomes 215000 ms.
        assertEquals("Local Song", local.title);
        assertEquals(Arrays.asList("Bo"), local.artists);
        assertEquals("Album B", local.album);
        assertEquals(Long.valueOf(215000L), local.durationMs);
        // Liked songs come from the tracks array in YourLibrary.json.
        assertEquals(1, library.liked.size());
        assertEquals("Liked One", library.liked.get(0).title);
    }

    @Test
    public void zipWithoutSpotifyFilesIsAFailure() throws Exception {
        File file = File.createTempFile("not-spotify", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "notes.txt", "hello");
        }
        ImportParseResult result = SpotifyImporter.importZip(file);
        file.delete();
        assertEquals("This zip isn't Spotify's data download: it has no Playlist or YourLibrary file.",
                ((ParseFailure2) result).message);
    }
}
