package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;
import static app.aether.start.ScreenWait.untilStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.PlayerState4;
import app.core.WidgetState;
import app.core.WidgetState2;
import app.core.WidgetStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the song pressed on the Listen page plays and PlaybackService publishes
 * it to the home-screen widgets: the first song of a shelf has a next song, so the widget's next
 * button stays lit. The widget's own pause, on the session's home screen, pauses the player.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetStateStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void thePlayingSongIsPublishedToTheWidgetsWithItsNextSong() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        AppContainer container = app.getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        session.command("wait 3");
        WidgetState2 shown = WidgetStorage.loadWidgetState(app);
        assertEquals("Harbour Lights", shown.title);
        assertTrue(shown.playing);
        assertTrue(shown.hasNext);
        // The update pass ran for the asks (PermissionFlagCollector kind 9).
        assertTrue(WidgetState.drawn.getValue() > 0L);
        // The square widget's pause sends its toggle to WidgetActions: the player pauses, and the widget offers Play.
        session.command("press square Pause");
        untilStatus(session, container.playerController, PlayerState4.PAUSED);
        assertEquals(PlayerState4.PAUSED, ((CurrentTrackHolder) container.playerController.state.getValue()).status);
        until(session, "== widget square ==\n  Harbour Lights\n  [Previous]\n  [Play]");
    }
}
