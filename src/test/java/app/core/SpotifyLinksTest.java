/*
 * Tests SpotifyLinks. resolvePlaylist reads the JSON in an embed page's __NEXT_DATA__ script into
 * one imported playlist, and parseUserId takes the user id from a profile link. EMBED's track list
 * has four entries, including a repeated track uri and an episode, so only two tracks come
 * through.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SpotifyLinksTest {
    private static final String EMBED = "<html><script id=\"__NEXT_DATA__\" type=\"application/json\">"
            + "{\"props\":{\"entity\":{\"uri\":\"spotify:playlist:37i9dQZF1DXcBWIGoYBM5M\",\"name\":\"Road Trip\","
            + "\"description\":\"For the drive\",\"trackList\":["
            + "{\"uri\":\"spotify:track:1\",\"title\":\"First Song\",\"subtitle\":\"Ann,\u00a0Bo\",\"duration\":183000,\"isExplicit\":true},"
            + "{\"uri\":\"spotify:track:1\",\"title\":\"First Song again\"},"
            + "{\"uri\":\"spotify:episode:2\",\"title\":\"A show\"},"
            + "{\"uri\":\"spotify:track:3\",\"title\":\"Second\u00a0Song\",\"duration\":0}]}}}</script></html>";

    @Test
    public void embedPageBecomesOnePlaylistOfItsTracks() {
        // The third argument names the kind of link. The failure test shows that this kind appears
        // in the message.
        ImportParseResult result = SpotifyLinks.resolvePlaylist(EMBED, "37i9dQZF1DXcBWIGoYBM5M", "playlist");
        assertTrue(result instanceof ParseSuccess);
        ImportedLibrary library = ((ParseSuccess) result).library;
        assertEquals(ImportSource.SPOTIFY_LINK, library.format);
        assertTrue(library.liked.isEmpty());
        ImportedPlaylist playlist = library.playlists.get(0);
        assertEquals("Road Trip", playlist.name);
        assertEquals("For the drive", playlist.description);
        assertEquals("spotify:37i9dQZF1DXcBWIGoYBM5M", playlist.sourceUrl);
        // A repeated uri and a non-track uri are skipped; fewer than 100 tracks is not truncated.
        assertEquals(2, playlist.tracks.size());
        assertEquals(false, playlist.truncated);
        ImportItem first = playlist.tracks.get(0);
        assertEquals("First Song", first.title);
        // The subtitle is split at its comma and no-break space into two artist names.
        assertEquals(Arrays.asList("Ann", "Bo"), first.artists);
        assertEquals(Long.valueOf(183000L), first.durationMs);
        assertEquals(Boolean.TRUE, first.explicit);
        assertEquals("spotify:track:1", first.reference);
        ImportItem second = playlist.tracks.get(1);
        // The no-break space becomes a plain space, and a zero duration is unknown.
        assertEquals("Second Song", second.title);
        assertEquals(null, second.durationMs);
    }

    @Test
    public void pageWithoutDataIsAFailure() {
        // With no data script the result is a failure, and its message names the kind passed in,
        // album here.
        ImportParseResult result = SpotifyLinks.resolvePlaylist("<html></html>", "x", "album");
        assertTrue(result instanceof ParseFailure2);
        assertEquals("Spotify didn't share this album. Is it public?", ((ParseFailure2) result).message);
    }

    @Test
    public void aProfileLinkNamesItsUser() {
        // The id is the path segment after /user/, with the si query left off.
        assertEquals("ann.smith", SpotifyLinks.parseUserId("https://open.spotify.com/user/ann.smith?si=x"));
    }
}
