package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;
import app.core.Artist;
import app.core.ArtworkSource;
import app.core.LibraryRepository;
import app.core.MediaKind;
import app.core.Track;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Behind the shield check, the library's playlists open their page (a PlaylistDestination through
 * NavTreeKt.DrawIcon): its name and songs, a song playing the playlist from it, or its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPlaylistStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aPlaylistOfTheLibraryOpensWithItsSongs() throws Exception {
        LibraryRepository library = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().trackDao;
        Track song = new Track("ytm:sa000000003", "Slow Tide", Collections.singletonList(new Artist("The Lanterns", "ytm:UCthe_lanterns")), null, 14000L,
                ArtworkSource.EMPTY, MediaKind.SONG, false, null, null, null, true, null, null, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> library.createPlaylist("Road Trip", null, null, Collections.singletonList(song), continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> library.createPlaylist("Rainy Day", null, null, Collections.emptyList(), continuation));

        StartSession session = StartSession.startedBehindShield();
        session.command("press Library");
        // The Playlists mode's grid (PlaylistSectionLambda opcode 0) heads the listener's playlists.
        String tab = until(session, "\"Road Trip\"");
        assertTrue(tab, tab.contains("\"Your Playlists\""));
        session.command("press Road Trip");
        String page = until(session, "\"Slow Tide\"");
        // Its summary (UiBlock kind 9) shows the playlist's description, which it lacks: no text.
        assertFalse(page, page.contains("\"Rainy Day\"") || !page.contains("\"Kept by you\"") || page.contains("\"null\""));
        // Its filter keeps the songs that hold the typed text; none matching says so, and Done closes it.
        session.command("press Filter");
        session.command("type Filter=zz");
        String none = until(session, "No song in this playlist matches");
        assertFalse(none, none.contains("\"Slow Tide\""));
        session.command("type Filter=TIDE");
        until(session, "\"Slow Tide\"");
        session.command("press Done");
        session.command("press Slow Tide");
        until(session, "(Pause)");

        session.command("back");
        until(session, "\"Rainy Day\"");
        session.command("press Rainy Day");
        String empty = until(session, "\"No Songs Yet\"");
        assertTrue(empty, empty.contains("\"Hold a song anywhere and choose Add to playlist.\""));
    }
}
