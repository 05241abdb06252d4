package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.PlayerController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the full player's More opens the track menu (TrackMenuContent) above the audio and
 * playback card; its Listen Together row opens the Listen Together sheet for the playing song.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackOptionsStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theTrackMenuOpensListenTogether() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        session.command("press Open player");
        until(session, "\"Now Playing\"");
        session.command("press More");
        String menu = until(session, "\"This Song\"");
        assertTrue(menu, menu.contains("\"Add To Playlist\"") && menu.contains("\"Track & Audio Details\"")
                && menu.contains("\"Audio & Playback\""));
        session.command("press Listen Together (Sync Party)");
        String sheet = until(session, "\"Listen Together\"");
        assertTrue(sheet, sheet.contains("\"Close\""));
    }
}
