package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.CurrentTrackHolder;
import app.core.LibraryRepository;
import app.core.PlayerController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, an album card on the Listen page opens the album's page (route
 * "album:<id>"), which lists the album's songs from the stand-in content server; its Shuffle plays them, a
 * song's press plays the album from it, and a song row swiped right plays next, swiped left is liked.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPageStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void anAlbumCardOpensItsSongsAndASongPlays() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Night Ferry \u2022 The Lanterns \u2022 2019\"");
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");

        String album = until(session, "\"Slow Tide\"");
        assertTrue(album, album.contains("\"Night Ferry\"") && album.contains("\"Harbour Lights\"") && album.contains("\"Paper Compass\""));
        assertFalse(album, album.contains("\"Quick Picks\""));

        // The album's actions row: Shuffle plays the album's songs in a shuffled order.
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        session.command("press Shuffle");
        untilPlaying(session, controller);
        String first = ((CurrentTrackHolder) controller.state.getValue()).current().title;
        assertTrue(first, java.util.Arrays.asList("Harbour Lights", "Paper Compass", "Slow Tide").contains(first));

        session.command("press Slow Tide");
        String playing = until(session, "(Pause)");
        assertTrue(playing, playing.contains("\"Slow Tide\""));
        // A song row swiped to the right plays next (SwipeGestureHandler).
        session.command("drag Harbour Lights 0.2 0.7");
        until(session, "Playing next: Harbour Lights");
        // One swiped to the left is added to the liked songs.
        session.command("drag Paper Compass 0.7 0.2");
        until(session, "Added to favorites");
        LibraryRepository library = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().trackDao;
        boolean liked = false;
        for (int i = 0; i < 20 && !liked; i++) {
            session.command("wait 0.1");
            liked = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(library.observeIsLiked("ytm:sa000000002"), continuation));
        }
        assertTrue(liked);

        // A song held starts the list's selection: the bar counts it, and All takes every song (then offers Clear).
        session.command("hold Paper Compass");
        session.command("press All");
        assertTrue(session.screen(), session.screen().contains("\"3\"\n[button]\n  \"Keep\"") && session.screen().contains("\"Clear\""));
        // Next (ActionInvoker kind 13) puts the selected songs at the queue's end and says so.
        session.command("press Next");
        until(session, "Added 3 tracks to queue");
    }

}
