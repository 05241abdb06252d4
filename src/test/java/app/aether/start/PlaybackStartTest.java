package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;
import static app.aether.start.ScreenWait.untilStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.Artist;
import app.core.ArtworkSource;
import app.core.CurrentTrackHolder;
import app.core.MediaKind;
import app.core.PlayerState4;
import app.core.PlayerController;
import app.core.Track;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, a song pressed on the Listen page is queued (with its shelf) through
 * PlayerController; the PlaybackService's player loads the stream through the app's data-source
 * chain and the screen's player pill shows it playing, its time advancing, and acts on pause,
 * next and seek.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aQueuedTrackPlaysOnTheScreen() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        // The Listen page's Quick Picks shelf (the home feed from the stand-in server); a song's
        // press queues the shelf from it (ChartController.enqueueAt -> PlayerController.setQueueAt).
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");

        // The stream is fetched on the player's loader thread, in real time.
        untilPlaying(session, container.playerController);
        String playing = until(session, "(Pause)");
        assertTrue(playing, playing.contains("\"Harbour Lights\"") && playing.contains("\"The Lanterns\""));
        int before = elapsedSeconds(playing);
        session.command("wait 2");
        assertEquals(before + 2, elapsedSeconds(session.screen()));

        session.command("press Pause");
        String paused = session.screen();
        assertTrue(paused, paused.contains("(Play)"));
        session.command("wait 2");
        assertEquals(before + 2, elapsedSeconds(session.screen()));
        // Played again, the bar goes on from there: the paused time isn't counted as played.
        session.command("press Play");
        assertEquals(before + 2, elapsedSeconds(session.screen()), 1);

        session.command("press Next");
        String next = until(session, "\"Paper Compass\"");
        assertEquals(0, elapsedSeconds(next));

        // A seek request to the running activity (MainActivity's aether.seek extra).
        session.command("intent aether.seek=7000");
        String sought = session.screen();
        assertEquals(sought, 7, elapsedSeconds(sought));
        assertTrue(sought, sought.contains("\"-0:03\""));
        // A negative seek goes back from where the song is.
        session.command("intent aether.seek=-3000");
        assertEquals(session.screen(), 4, elapsedSeconds(session.screen()));

        // The player's repeat mode as the published state reads it: off, then all, then one.
        session.command("press Repeat off");
        assertTrue(session.screen(), session.screen().contains("(Repeat all)"));
        session.command("press Repeat all");
        assertTrue(session.screen(), session.screen().contains("(Repeat one)"));
    }

    @Test
    public void aTrackWithoutAStreamIsPublishedAsAnErrorWithAdviceToRetry() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        Track missing = new Track("ytm:sa999999999", "Nowhere", Collections.singletonList(new Artist("Nobody", null)),
                null, 9_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        PlayerController.setQueueAt(controller, Collections.singletonList(missing), 0, 0);
        untilStatus(session, controller, PlayerState4.ERROR);
        CurrentTrackHolder state = (CurrentTrackHolder) controller.state.getValue();
        assertEquals(PlayerState4.ERROR, state.status);
        // A short cause that is not an address is shown with the advice to retry.
        assertEquals("No stream found for ytm:sa999999999. Try again in a moment.", state.error);
    }

    /** The pill's elapsed time ("m:ss"), in seconds. */
    private static int elapsedSeconds(String screen) {
        Matcher m = Pattern.compile("\"(\\d+):(\\d\\d)\"").matcher(screen);
        assertTrue(screen, m.find());
        return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
    }
}
